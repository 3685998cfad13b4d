/*
 * Click handler that opens the advanced search dialog for the activity's current tab, passing the
 * search query, site filter and that tab's aggregation.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.Aggregation;
import malaysia.gov.my.gosgstag.Helpers.AdvancedSearchDialog;

class AggregationClickListener implements View.OnClickListener {
    final SearchTabsActivity activity;

    AggregationClickListener(SearchTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Aggregation aggregation = activity.pagerAdapter.getAggregation(activity.currentTab);
        // The dialog opens only when the tab has an aggregation, except for tab 2, which opens it
        // even with a null one.
        if(aggregation!=null || activity.currentTab == 2) {
            new AdvancedSearchDialog(activity, activity.searchQuery, aggregation, activity.currentTab, activity.siteFilter).show();
        }
    }
}
