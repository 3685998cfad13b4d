/*
 * Handles the reply to an e-participation content request made from ContentAdapter: on success it
 * turns the first result into JSON and opens ScrollingContentActivity with it and the content
 * type; otherwise it shows a toast with the HTTP code or the failure message.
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

class EparticipationContentCallback implements Callback<ServiceResponse> {

    final String type;

    EparticipationContentCallback(ContentAdapter adapter, String type) {
        this.adapter = adapter;
        this.type = type;
    }

    final ContentAdapter adapter;

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Needs an HTTP success, a "SUCCESS" status in the body and at least one result. Anything
        // else shows the HTTP code.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                && !response.body().getContentCategoryResource().getResults().isEmpty()) {
            // Only the first result is shown; any others in the page are dropped.
            ContentCategoryResourceItem contentCategoryResourceItem = response.body().getContentCategoryResource().getResults().get(0);
            Gson gson = new Gson();
            Intent i = new Intent(adapter.context, ScrollingContentActivity.class);
            // The item travels as a JSON string under "MYINFO", and the opened screen reads it
            // back by that key.
            i.putExtra("MYINFO", gson.toJson(contentCategoryResourceItem));
            i.putExtra("MYTYPE", type);
            // Marks the opened screen as reached through e-participation.
            i.putExtra("EPARTICIPATION", true);
            adapter.context.startActivity(i);
        } else {
            // Any exception raised while showing the toast is swallowed, so the callback does not
            // throw from here.
            try {
                Toast.makeText(adapter.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        try {
            Toast.makeText(adapter.context, t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {

        }
    }
}
