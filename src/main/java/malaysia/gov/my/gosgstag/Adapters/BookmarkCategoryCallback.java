/*
 * Takes the reply to a content-category lookup started for a bookmark. When the request succeeds,
 * the reply's status is "SUCCESS" and there is at least one result, the first result is turned
 * into JSON with Gson and passed as "MYINFO", with the bookmark type as "MYTYPE". Any other
 * outcome shows a long toast instead.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.ScrollingContentActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for bookmark lookups that opens the first result in ScrollingContentActivity.
 * Unlike EparticipationContentCallback, it sets no "EPARTICIPATION" extra.
 */
class BookmarkCategoryCallback implements Callback<ServiceResponse> {

    /**
     * Used only for its context, which both launches the activity and shows the toasts.
     */
    final BookmarksAdapter adapter;
    final String type;

    BookmarkCategoryCallback(BookmarksAdapter adapter, String type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // The && checks run in order, so the body is only read when the HTTP call succeeded, and
        // an empty result list falls to the error branch. Example: an HTTP 200 reply whose status
        // is not "SUCCESS" shows "Error code: 200".
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                && !response.body().getContentCategoryResource().getResults().isEmpty()) {
            ContentCategoryResourceItem contentCategoryResourceItem = response.body().getContentCategoryResource().getResults().get(0);
            Gson gson = new Gson();
            Intent i = new Intent(adapter.context, ScrollingContentActivity.class);
            i.putExtra("MYINFO", gson.toJson(contentCategoryResourceItem));
            i.putExtra("MYTYPE", type);
            adapter.context.startActivity(i);
        } else {
            // Any exception from showing the toast is swallowed, so the callback itself never
            // throws.
            try {
                Toast.makeText(adapter.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Reached when Retrofit gets no usable reply, for example on a network error. The
        // throwable's message becomes the toast text.
        try {
            Toast.makeText(adapter.context, t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {

        }
    }
}
