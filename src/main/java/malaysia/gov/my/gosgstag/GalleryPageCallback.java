/*
 * Loads one page of a paged gallery tab. On a SUCCESS reply it replaces the static
 * GalleryActivityNew.adapter with one over this page's items, records totalPages, updates the
 * tab's count and custom view, fills the page info line and shows the paging bar. An empty page
 * hides the list, and any error reply only toasts the HTTP code.
 */
package malaysia.gov.my.gosgstag;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.GalleryResponse;
import malaysia.gov.my.gosgstag.Adapters.GalleryAdapter;

class GalleryPageCallback implements retrofit2.Callback<GalleryResponse> {
    final GalleryActivityNew.GalleryTabFragment fragment;
    final int pageSize;

    GalleryPageCallback(GalleryActivityNew.GalleryTabFragment fragment, int pageSize) { this.fragment = fragment; this.pageSize = pageSize; }

    @Override
    public void onResponse(retrofit2.Call<GalleryResponse> call, retrofit2.Response<GalleryResponse> response) {
        fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            ArrayList items = response.body().getList();
            GalleryActivityNew.adapter = new GalleryAdapter(items, GalleryActivityNew.context,
                    GalleryActivityNew.activity, pageSize);
            fragment.mlist.setAdapter(GalleryActivityNew.adapter);
            // totalPages arrives as text, is parsed as a double and then truncated, so "4.0" gives
            // 4. Text that cannot be parsed falls back to 1.
            try { fragment.totalPages = (int) Double.parseDouble(response.body().getTotalPages()); }
            catch (Exception e) { fragment.totalPages = 1; }
            try {
                // The tab index is the fragment's int argument minus 2, so an argument of 4
                // updates tabCounts slot 2 and tab 2. Any failure in these steps is swallowed.
                int idx = fragment.getArguments().getInt("") - 2;
                GalleryActivityNew.tabCounts.set(idx, items.size() + "");
                GalleryActivityNew.tabLayout.getTabAt(fragment.getArguments().getInt("") - 2)
                        .setCustomView(GalleryActivityNew.pagerAdapter.getTabView(fragment.getArguments().getInt("") - 2));
            } catch (Exception e) { /* ignore */ }
            // Builds an HTML line from the search_page, search_of and search_in strings with the
            // page number, totalPages and total element count in bold. Html.fromHtml renders the
            // bold tags.
            fragment.infoText.setText(Html.fromHtml("<html>" +
                    fragment.getResources().getString(R.string.search_page) + " <b>" + response.body().getPageNumber() + "</b> " +
                    fragment.getResources().getString(R.string.search_of) + " <b>" + fragment.totalPages + "</b> " +
                    fragment.getResources().getString(R.string.search_in) + " <b>" + response.body().getTotalElements() + "</b></html>"));
            fragment.pageLayout.setVisibility(View.VISIBLE);
            if (items.size() == 0) fragment.mlist.setVisibility(View.GONE);
            else fragment.mlist.setVisibility(View.VISIBLE);
        } else {
            try { Toast.makeText(GalleryActivityNew.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show(); }
            catch (Exception e) { /* ignore */ }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<GalleryResponse> call, Throwable t) {
        try { fragment.progressBar.setVisibility(View.GONE); } catch (Exception e) { /* ignore */ }
    }
}
