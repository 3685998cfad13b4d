/*
 * Fills the gallery list from an API reply. It hides the loader, builds a new GalleryAdapter over
 * the returned items and switches between the list and a no-results label. A reply that is not
 * both HTTP-successful and marked "SUCCESS" shows its HTTP code in a toast.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.GalleryResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryListItem;
import malaysia.gov.my.gosgstag.Adapters.GalleryAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GalleryListCallback implements Callback<GalleryResponse> {
    final GalleryActivity activity;
    /**
     * Passed to GalleryAdapter as its position argument.
     */
    final int index;

    GalleryListCallback(GalleryActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onResponse(final Call<GalleryResponse> call, Response<GalleryResponse> response) {
        activity.loadingIndicator.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            ArrayList<GalleryListItem> dataItems = response.body().getList();
            // A new adapter replaces the old one on each reply, so the list shows only the latest
            // items.
            activity.galleryAdapter = new GalleryAdapter(dataItems, activity, activity, index);
            activity.listView.setAdapter(activity.galleryAdapter);
            final int size = dataItems.size();
            // Zero items hides the list view and shows noResultsText instead.
            if (size == 0) {
                activity.noResultsText.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.noResultsText.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
        }
        else {
            try {
                Toast.makeText(activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
            catch(Exception ignored) {}
        }
    }

    @Override
    public void onFailure(Call<GalleryResponse> call, Throwable t) {
        // A failed call only hides the loader and leaves the list unchanged.
        try {
            activity.loadingIndicator.setVisibility(View.GONE);
        }
        catch(Exception ignored) {}
    }
}
