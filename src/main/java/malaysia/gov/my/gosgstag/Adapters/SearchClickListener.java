/*
 * Opens a tapped search result through the adapter's handleLink, choosing which of the item's URLs
 * to pass from the adapter's type.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.SearchDataItem;

class SearchClickListener implements View.OnClickListener {

    final SearchResultsAdapter adapter;
    final SearchDataItem item;

    SearchClickListener(SearchResultsAdapter adapter, SearchDataItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Exact, case-sensitive match: "Local" or "Global" opens the content URL, while any other
        // type, even "local", opens the agency application URL.
        if (adapter.type.equals("Local") || adapter.type.equals("Global")) {
            adapter.handleLink(item.getContent_url());
        } else {
            adapter.handleLink(item.getAgency_application_url());
        }
    }
}
