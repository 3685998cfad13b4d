/*
 * Moves the search results fragment one page forward and reloads results with the filters it
 * already holds, as long as it is not past lastPage.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class SearchNextPageClickListener implements View.OnClickListener
{
    final SearchTabsActivity.SearchResultsFragment tabs;

    SearchNextPageClickListener(SearchTabsActivity.SearchResultsFragment fragment)
    {
        this.tabs = fragment;
    }

    @Override
    public void onClick(View v) {
        int newPage = tabs.page + 1;
        // For example, page 4 with lastPage 4 gives newPage 5, so the click does nothing.
        if (newPage <= tabs.lastPage)
        {
            // The page is advanced before loadResults runs, so the request uses the new page
            // number.
            tabs.page++;
            tabs.loadResults(tabs.keywordMap, tabs.topics, tabs.subTopics, tabs.ranges, tabs.ministries, tabs.agencies, tabs.siteFilter, false);
        }
    }
}
