/*
 * Fills a search results fragment from a global search response that carries exactly ten fixed
 * item slots. onResponse converts each slot with the fragment's toSearchDataItem and shows either
 * the list or the empty layout. It then installs a SearchResultsAdapter, writes the result count
 * with the round-trip time, sets the fragment's lastPage and page info line, and hides the
 * progress indicator. Failed HTTP codes, thrown exceptions and transport failures all hide the
 * progress indicator and toast a message.
 */
package malaysia.gov.my.gosgstag;

import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.GlobalSearchResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.SearchDataItem;
import malaysia.gov.my.gosgstag.Adapters.SearchResultsAdapter;

class GlobalSearchCallback implements retrofit2.Callback<GlobalSearchResponse> {
	/**
	 * One-based page number of this request. It sets the adapter's numbering offset and appears in
	 * the page info line.
	 */
	final int page;
	final SearchTabsActivity.SearchResultsFragment fragment;
	/**
	 * Search text passed on to the adapter.
	 */
	final String query;

	GlobalSearchCallback(SearchTabsActivity.SearchResultsFragment fragment, int page, String query) {
		this.fragment = fragment;
		this.page = page;
		this.query = query;
	}

	@Override
	public void onResponse(retrofit2.Call<GlobalSearchResponse> call, retrofit2.Response<GlobalSearchResponse> response) {
		// Any exception while reading the body, such as a missing data object, hides the progress
		// indicator and shows an error.
		try {
			if(response.isSuccessful()) {
				// The list gets ten entries, one per slot from item0 to item9, whatever each slot
				// holds.
				ArrayList<SearchDataItem> items = new ArrayList();
				items.add(this.fragment.toSearchDataItem(response.body().getData().getItem0()));
				items.add(this.fragment.toSearchDataItem(response.body().getData().getItem1()));
				items.add(this.fragment.toSearchDataItem(response.body().getData().getItem2()));
				items.add(this.fragment.toSearchDataItem(response.body().getData().getItem3()));
				items.add(this.fragment.toSearchDataItem(response.body().getData().getItem4()));
				items.add(this.fragment.toSearchDataItem(response.body().getData().getItem5()));
				items.add(this.fragment.toSearchDataItem(response.body().getData().getItem6()));
				items.add(this.fragment.toSearchDataItem(response.body().getData().getItem7()));
				items.add(this.fragment.toSearchDataItem(response.body().getData().getItem8()));
				items.add(this.fragment.toSearchDataItem(response.body().getData().getItem9()));
                // The list is shown only when item0 exists and its title is not empty. Otherwise
                // the empty layout replaces it, but the adapter below is still set.
                if(response.body().getData().getItem0() != null && (response.body().getData().getItem0() == null || !response.body().getData().getItem0().getTitle().equals(""))) {
                    this.fragment.listView.setVisibility(View.VISIBLE);
                    this.fragment.emptyLayout.setVisibility(View.GONE);
                } else {
                    this.fragment.listView.setVisibility(View.GONE);
                    this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                }

                // Items are numbered from (page - 1) * 10, so page 3 starts at offset 20.
                SearchResultsAdapter adapter = new SearchResultsAdapter(items, SearchTabsActivity.currentContext, (this.page - 1) * 10, this.query);
                this.fragment.listView.setAdapter(adapter);
				String countInfo = response.body().getData().getCountinfo();

				try {
					// Round-trip time of the HTTP exchange in milliseconds
					long tookMillis = response.raw().receivedResponseAtMillis() - response.raw().sentRequestAtMillis();
					// The line reads the count, the localized results word and the millisecond
					// time. If the raw timestamps cannot be read, the line is hidden instead.
					this.fragment.timeText.setText(countInfo + " " + this.fragment.getResources().getString(R.string.results) + " " + tookMillis + " ms");
					this.fragment.timeText.setVisibility(TextView.VISIBLE);
				} catch (Exception e) {
                    this.fragment.timeText.setVisibility(TextView.GONE);
				}

                // countInfo must parse as a number, and 95 results give 10 pages. A non-numeric
                // value throws into the outer catch, which skips the info line, hides the
                // progress indicator and shows an error.
                this.fragment.lastPage = (int)Math.ceil(Double.parseDouble(countInfo) / 10.0D);
                // Builds a localized "page N of lastPage in count" line with bold numbers and
                // renders it as HTML.
                this.fragment.infoText.setText(Html.fromHtml("<html>" + this.fragment.getResources().getString(R.string.search_page) + " <b>" + this.page + "</b> " + this.fragment.getResources().getString(R.string.search_of) + " <b>" + this.fragment.lastPage + "</b> " + this.fragment.getResources().getString(R.string.search_in) + " <b>" + countInfo + "</b></html>"));
                this.fragment.progressIndicator.hide();
            } else {
                // For a non-2xx response, hides the list and timing, shows the empty layout and
                // toasts the HTTP code.
                this.fragment.listView.setVisibility(View.GONE);
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.timeText.setVisibility(TextView.GONE);
                this.fragment.progressIndicator.hide();
                Toast.makeText(SearchTabsActivity.currentActivity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Exceptions raised while hiding the indicator or toasting are ignored here.
            try {
                this.fragment.progressIndicator.hide();
                Toast.makeText(SearchTabsActivity.currentActivity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
	}

	@Override
	public void onFailure(retrofit2.Call<GlobalSearchResponse> call, Throwable t) {
		try {
            // A transport failure resets the view to the empty state and toasts the throwable's
            // message; any exception raised while doing so is ignored.
            this.fragment.listView.setVisibility(View.GONE);
            this.fragment.emptyLayout.setVisibility(View.VISIBLE);
            this.fragment.timeText.setVisibility(TextView.GONE);
            this.fragment.progressIndicator.hide();
            Toast.makeText(SearchTabsActivity.currentActivity, "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}
	}
}
