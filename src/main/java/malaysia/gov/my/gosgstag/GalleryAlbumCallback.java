/*
 * Fills the album screen from the album request. A successful reply with status SUCCESS replaces
 * albumItems completely, refreshes the adapter and shows the list only when it is non-empty; any
 * other reply hides the list and toasts the HTTP code.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.GalleryAlbumResponse;

class GalleryAlbumCallback implements retrofit2.Callback<GalleryAlbumResponse> {
    final GalleryAlbumActivity activity;

    GalleryAlbumCallback(GalleryAlbumActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(retrofit2.Call<GalleryAlbumResponse> call, retrofit2.Response<GalleryAlbumResponse> response) {
        // An HTTP success whose body status is not exactly SUCCESS also takes the error branch, so
        // its toast shows a success code such as 200.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            activity.albumItems.clear();
            activity.albumItems.addAll(response.body().getList());
            activity.adapter.notifyDataSetChanged();
            if (activity.albumItems.size() > 0) activity.recyclerView.setVisibility(View.VISIBLE);
            else activity.recyclerView.setVisibility(View.GONE);
        } else {
            try { activity.recyclerView.setVisibility(View.GONE);
                Toast.makeText(activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show(); }
            catch (Exception e) { /* ignore */ }
        }
        // Hides the progress bar after both branches. Network failures in onFailure hide the list
        // and the bar without a message.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(retrofit2.Call<GalleryAlbumResponse> call, Throwable t) {
        try { activity.recyclerView.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE); }
        catch (Exception e) { /* ignore */ }
    }
}
