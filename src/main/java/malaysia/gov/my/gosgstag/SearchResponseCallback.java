/*
 * Fills a search results fragment from a paged search response. On success it shows the returned
 * items through a SearchResultsAdapter, or the empty layout if there are none. It also stores the
 * response aggregations on the fragment, derives lastPage from the hit count and page size, and
 * writes the timing and page info lines. Non-2xx responses and transport failures reset the
 * fragment to its empty state and toast a message.
 */
package malaysia.gov.my.gosgstag;

import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.SearchAPIResponse;
import malaysia.gov.my.gosgstag.Adapters.SearchResultsAdapter;

class SearchResponseCallback implements retrofit2.Callback<SearchAPIResponse> {
    final SearchTabsActivity.SearchResultsFragment fragment;
    final int page;
    /**
     * Items per page, used for the adapter offset and the lastPage division.
     */
    final int pageSize;
    final String query;

    SearchResponseCallback(SearchTabsActivity.SearchResultsFragment fragment, int page, int pageSize, String query) {
        this.fragment = fragment;
        this.page = page;
        this.pageSize = pageSize;
        this.query = query;
    }

    @Override
    public void onResponse(retrofit2.Call<SearchAPIResponse> call, retrofit2.Response<SearchAPIResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getData() != null && response.body().getData().size() > 0) {
                // Numbering starts at (page - 1) * pageSize, so page 2 with 20 per page starts at
                // 20.
                SearchResultsAdapter adapter = new SearchResultsAdapter(response.body().getData(), SearchTabsActivity.currentContext, (this.page - 1) * this.pageSize, this.query);
                this.fragment.listView.setAdapter(adapter);
                this.fragment.listView.setVisibility(View.VISIBLE);
                this.fragment.emptyLayout.setVisibility(View.GONE);
            } else {
                this.fragment.listView.setVisibility(View.GONE);
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
            }

            // Aggregations, stats and the page line are updated even when no items came back.
            this.fragment.aggregation = response.body().getAggregations();
            String hits = response.body().getStats().getHits();
            // hits must parse as a number. With hits "95" and pageSize 20, ceil(4.75) gives 5
            // pages. This branch has no catch, so a non-numeric value throws out of onResponse.
            this.fragment.lastPage = (int)Math.ceil(Double.parseDouble(hits) / (double)this.pageSize);
            // The timing comes from the response's own tookMillis, not from the HTTP exchange.
            this.fragment.timeText.setText(hits + " " + this.fragment.getResources().getString(R.string.results) + " " + response.body().getStats().getTookMillis() + " ms");
            this.fragment.timeText.setVisibility(TextView.VISIBLE);
            this.fragment.infoText.setText(Html.fromHtml("<html>" + this.fragment.getResources().getString(R.string.search_page) + " <b>" + this.page + "</b> " + this.fragment.getResources().getString(R.string.search_of) + " <b>" + this.fragment.lastPage + "</b> " + this.fragment.getResources().getString(R.string.search_in) + " <b>" + hits + "</b></html>"));
            this.fragment.progressIndicator.hide();
        } else {
            // On the error path, hides the list and timing, shows the empty layout and toasts the
            // HTTP code, ignoring any exception raised.
            try {
                this.fragment.listView.setVisibility(View.GONE);
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.timeText.setVisibility(TextView.GONE);
                this.fragment.progressIndicator.hide();
                Toast.makeText(SearchTabsActivity.currentActivity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onFailure(retrofit2.Call<SearchAPIResponse> call, Throwable t) {
        try {
            // A transport failure gets the same empty state, with the throwable's message in the
            // toast.
            this.fragment.listView.setVisibility(View.GONE);
            this.fragment.emptyLayout.setVisibility(View.VISIBLE);
            this.fragment.timeText.setVisibility(TextView.GONE);
            this.fragment.progressIndicator.hide();
            Toast.makeText(SearchTabsActivity.currentActivity, "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }

    }
}
