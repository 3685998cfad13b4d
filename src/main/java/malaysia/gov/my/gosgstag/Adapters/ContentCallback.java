/*
 * Handles the Retrofit reply started by HomeAdapter.loadItems. A successful call whose status is
 * "SUCCESS" and that has results opens ScrollingContentActivity with the first result as Gson
 * JSON, the request category and two flags set to true. Any other reply, or a network failure,
 * shows a long toast through the owner adapter's context instead.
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

class ContentCallback implements Callback<ServiceResponse> {

    final HomeAdapter owner;
    /**
     * Category code given to loadItems ("CONT", "CAT" or another), sent on as the MYTYPE extra.
     */
    final String category;

    ContentCallback(HomeAdapter owner, String category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // An HTTP 200 whose status code is not "SUCCESS" still goes to the else branch and shows
        // "Error code: 200".
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                && !response.body().getContentCategoryResource().getResults().isEmpty()) {
            // Only the first result is used; an empty result list is reported like a failed
            // response. The body is assumed non-null on success.
            ContentCategoryResourceItem resource = response.body().getContentCategoryResource().getResults().get(0);

            Gson gson = new Gson();
            Intent intent = new Intent(owner.context, ScrollingContentActivity.class);
            intent.putExtra("MYINFO", gson.toJson(resource));
            intent.putExtra("MYTYPE", category);
            intent.putExtra("ISPUB", true);
            intent.putExtra("LIFEEVENT", true);
            owner.context.startActivity(intent);
        }
        else {
            // Any exception raised while showing the toast is caught and dropped, so this callback
            // never throws.
            try {
                Toast.makeText(owner.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch(Exception ex) {

            }
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable throwable) {
        // Shows the throwable's message as the toast text, which may be null.
        try {
            Toast.makeText(owner.context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        } catch(Exception ex) {

        }
    }
}
