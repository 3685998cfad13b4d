/*
 * Moves the search results fragment one page back and reloads results with its current filters,
 * never going below page 1.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class SearchPreviousPageClickListener implements View.OnClickListener
{
    final SearchTabsActivity.SearchResultsFragment tabs;

    SearchPreviousPageClickListener(SearchTabsActivity.SearchResultsFragment fragment)
    {
        this.tabs = fragment;
    }

    @Override
    public void onClick(View v)
    {

        // Pages count from 1: on page 1 the click does nothing, and on page 2 it loads page 1.
        if ((tabs.page-1) >= 1)
        {

            tabs.page--;
            tabs.loadResults(tabs.keywordMap, tabs.topics, tabs.subTopics, tabs.ranges, tabs.ministries, tabs.agencies, tabs.siteFilter, false);
        }
    }
}
