/*
 * Switches the host fragment's search language between codes 1 and 2. It stores the new code in
 * the host's preferences under "search_lang", updates the button label, and reruns the search.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class SearchLanguageToggleListener implements View.OnClickListener {
    final SearchTabsActivity.SearchResultsFragment host;

    SearchLanguageToggleListener(SearchTabsActivity.SearchResultsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // toggle the language
        if (host.language == 1) {
            host.langButton.setText(SearchTabsActivity.currentActivity.getResources().getString(R.string.lang_en));
            host.prefs.edit().putInt("search_lang", 2).apply();
            host.language = 2;
        } else {
            host.langButton.setText(SearchTabsActivity.currentActivity.getResources().getString(R.string.lang_ms));
            host.prefs.edit().putInt("search_lang", 1).apply();
            host.language = 1;
        }
        // Reruns the search with all of the host's current filters, so only the language changes.
        host.loadResults(host.keywordMap, host.topics, host.subTopics, host.ranges, host.ministries, host.agencies, host.siteFilter, false);
    }
}
