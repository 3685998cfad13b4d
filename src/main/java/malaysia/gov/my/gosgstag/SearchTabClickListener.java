/*
 * Reloads search results from the first page when clicked. If the fragment is already on page 1,
 * the click does nothing.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.KeywordMap;

class SearchTabClickListener implements View.OnClickListener {
    final SearchTabsActivity.SearchResultsFragment tabsActivity;

    SearchTabClickListener(SearchTabsActivity.SearchResultsFragment tabsActivity) {
        this.tabsActivity = tabsActivity;
    }

    @Override
    public void onClick(View view) {
        // page is set to 1 before loadResults, so the reload starts at the first page and uses the
        // fragment's current keyword map, topics, ranges and other filters.
        if (this.tabsActivity.page != 1) {
            this.tabsActivity.page = 1;
            SearchTabsActivity.SearchResultsFragment searchResultsFragment = this.tabsActivity;
            KeywordMap keywordMap = searchResultsFragment.keywordMap;
            ArrayList topics = this.tabsActivity.topics;
            SearchTabsActivity.SearchResultsFragment fragment = this.tabsActivity;
            searchResultsFragment.loadResults(keywordMap, topics, fragment.subTopics, fragment.ranges, fragment.ministries, fragment.agencies, fragment.siteFilter, false);
        }
    }
}
