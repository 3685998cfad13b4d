/*
 * Handles gallery API replies in one of two modes chosen at construction. In one mode it rebuilds
 * the media-type spinner from the left menu; in the other it fills the item list. Both modes hide
 * the loading indicator first and write their results into fields of the owning GalleryActivity.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.GalleryResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryLeftMenuItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryListItem;
import malaysia.gov.my.gosgstag.Adapters.GalleryAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GalleryDataCallback implements Callback<GalleryResponse> {

    final GalleryActivity activity;
    /**
     * When true, the reply fills the media-type spinner; otherwise it fills the list view.
     */
    final boolean leftMenuMode;
    /**
     * Spinner position to reselect after the spinner adapter is rebuilt.
     */
    final int selectionIndex;
    /**
     * Position handed to GalleryAdapter when the item list is rebuilt.
     */
    final int listPosition;

    GalleryDataCallback(GalleryActivity activity, boolean leftMenuMode, int selectionIndex, int listPosition) {
        this.activity = activity;
        this.leftMenuMode = leftMenuMode;
        this.selectionIndex = selectionIndex;
        this.listPosition = listPosition;
    }

    @Override
    public void onResponse(final Call<GalleryResponse> call, Response<GalleryResponse> response) {
        activity.loadingIndicator.setVisibility(View.GONE);
        // The reply needs both HTTP success and a body status of "SUCCESS". Otherwise a toast
        // shows the HTTP code, which reads 200 when the server answers with another status.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            if(leftMenuMode) {
                try {
                    // Entries are rebuilt from scratch on each reply, so types from an earlier
                    // reply never remain.
                    activity.mediaTypes.clear();
                    for (GalleryLeftMenuItem item : response.body().getLeftMenu()) {
                        // Entries named "documents" or "dokumen" are left out of the spinner.
                        if (!item.getName().equals("documents") && !item.getName().equals("dokumen")) {
                            String name = item.getName();

                            // Any name containing "image", in any case, becomes "Photos". Other
                            // names are capitalised, so "VIDEO" gives "Video". Each entry is
                            // stored as "Name#id".
                            if (name.toLowerCase().contains("image")) name = "Photos";
                            else
                                name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();

                            activity.mediaTypes.add(name + "#" + item.getId());
                        }
                    }
                    activity.mediaTypeAdapter = activity.new MediaTypeAdapter(activity,
                            android.R.layout.simple_spinner_item, activity.mediaTypes);
                    activity.mediaTypeAdapter.setDropDownViewResource(R.layout.spinner_item2);
                    activity.mediaTypeSpinner.setAdapter(activity.mediaTypeAdapter);
                    // The index counts positions in mediaTypes after the filtering above, not in
                    // the raw left menu.
                    activity.mediaTypeSpinner.setSelection(selectionIndex);
                }
                catch(Exception ignored) {}

            }
            else {
                ArrayList<GalleryListItem> dataItems = response.body().getList();
                activity.galleryAdapter = new GalleryAdapter(dataItems, activity, activity, listPosition);
                activity.listView.setAdapter(activity.galleryAdapter);
                // An empty list hides the list view and shows the no-results text; any other size
                // does the reverse.
                final int size = dataItems.size();
                if (size == 0) {
                    activity.noResultsText.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                } else {
                    activity.noResultsText.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.VISIBLE);
                }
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
        // A network failure only hides the loader; no message appears and the views keep their
        // previous content.
        try {
            activity.loadingIndicator.setVisibility(View.GONE);
        }
        catch(Exception ignored) {}
    }
}
