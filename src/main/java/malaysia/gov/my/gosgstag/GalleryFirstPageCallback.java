/*
 * Loads the first gallery tab. On a SUCCESS reply it builds a GalleryAdapter with page size 5,
 * stores it in the static GalleryActivityNew.adapter, attaches it to the fragment's list and hides
 * the paging bar. It then writes the item count into tabCounts, rebuilds a tab view, and shows the
 * list only when there are items.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.GalleryResponse;
import malaysia.gov.my.gosgstag.Adapters.GalleryAdapter;

class GalleryFirstPageCallback implements retrofit2.Callback<GalleryResponse> {
    final GalleryActivityNew.GalleryTabFragment fragment;

    GalleryFirstPageCallback(GalleryActivityNew.GalleryTabFragment fragment) { this.fragment = fragment; }

    @Override
    public void onResponse(retrofit2.Call<GalleryResponse> call, retrofit2.Response<GalleryResponse> response) {
        // The progress bar is hidden first, so it disappears on both success and error replies;
        // onFailure hides it too.
        fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            ArrayList items = response.body().getList();
            GalleryActivityNew.adapter = new GalleryAdapter(items, GalleryActivityNew.context,
                    GalleryActivityNew.activity, 5);
            fragment.mlist.setAdapter(GalleryActivityNew.adapter);
            fragment.pageLayout.setVisibility(View.GONE);
            try {
                int idx = 3;
                // The count always goes to tabCounts slot 3, while the tab view rebuilt is the one
                // at the fragment's int argument minus 2. Any exception in these steps is
                // swallowed, so the list visibility is still set.
                GalleryActivityNew.tabCounts.set(idx, items.size() + "");
                GalleryActivityNew.tabLayout.getTabAt(fragment.getArguments().getInt("") - 2)
                        .setCustomView(GalleryActivityNew.pagerAdapter.getTabView(fragment.getArguments().getInt("") - 2));
            } catch (Exception e) { /* ignore */ }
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
