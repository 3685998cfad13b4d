/*
 * Receives the Retrofit result of a category content request. When the result carries at least one
 * item, it opens ScrollingContentActivity with the first item serialized to JSON and the category
 * given to the constructor. On any other outcome it shows a long toast: the HTTP code for a
 * rejected or empty response, or the throwable's message on a transport failure.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CategoryResponseCallback implements Callback<ServiceResponse> {
    final MainActivity activity;
    final String category;

    CategoryResponseCallback(MainActivity m, String c) {
        activity = m;
        category = c;
    }


    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Success needs an HTTP success, a status code of "SUCCESS" and at least one result.
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                && !response.body().getContentCategoryResource().getResults().isEmpty()) {

            // Only the first result is shown, and any further items in the list are dropped.
            ContentCategoryResourceItem newItem = response.body().getContentCategoryResource().getResults().get(0);

            Gson gson = new Gson();
            Intent intent = new Intent(activity, ScrollingContentActivity.class);
            intent.putExtra("MYINFO", gson.toJson(newItem));
            intent.putExtra("MYTYPE", category);
            // On this path the LIFEEVENT flag is always false.
            intent.putExtra("LIFEEVENT", false);
            activity.startActivity(intent);

        }
        else {
            // Any exception from building or showing the toast is swallowed, so the callback does
            // not throw.
            try {
                Toast.makeText(activity,"Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
            catch(Exception e) {

            }
        }

    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        try {
            Toast.makeText(activity,t.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch(Exception e) {

        }
    }
}
