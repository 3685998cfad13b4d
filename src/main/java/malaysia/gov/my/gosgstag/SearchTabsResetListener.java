/*
 * On a click, returns the search results fragment to its saved lastPage and reloads results with
 * the fragment's current keyword and filter values.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.KeywordMap;

class SearchTabsResetListener implements View.OnClickListener {
    final SearchTabsActivity.SearchResultsFragment tabs;

    SearchTabsResetListener(SearchTabsActivity.SearchResultsFragment tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when lastPage is 0 or below, or when the fragment is already on that
        // page. For example, page 3 with lastPage 1 reloads page 1.
        if (tabs.lastPage > 0 && tabs.page != tabs.lastPage) {
            tabs.page = tabs.lastPage;
            KeywordMap map = tabs.keywordMap;
            ArrayList list = tabs.topics;
            tabs.loadResults(map, list, tabs.subTopics, tabs.ranges, tabs.ministries, tabs.agencies, tabs.siteFilter, false);
        }
    }
}
