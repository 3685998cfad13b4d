/*
 * Handles the Retrofit reply to a request made by LifeEventAdapter.loadContent. On success it
 * opens ScrollingContentActivity with the first returned item; otherwise it shows a toast through
 * the adapter's context.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.ScrollingContentActivity;
import retrofit2.Call;
import retrofit2.Response;

class ContentCategoryCallback implements retrofit2.Callback<ServiceResponse> {
    final LifeEventAdapter adapter;
    /**
     * The request type given to loadContent, forwarded to the activity as the MYTYPE extra.
     */
    final String type;

    ContentCategoryCallback(final LifeEventAdapter lifeEventAdapter, final String type) {
        this.adapter = lifeEventAdapter;
        this.type = type;
    }

    @Override
    public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {

        // isSuccessful is checked first, so body() is read only on a success response. A SUCCESS
        // status with an empty result list also falls through to the error toast.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                && !response.body().getContentCategoryResource().getResults().isEmpty()) {
            // Only the first result is used. It is serialized with Gson into the MYINFO extra, and
            // LIFEEVENT marks the launch as coming from this path.
            ContentCategoryResourceItem item = response.body().getContentCategoryResource().getResults().get(0);
            Gson gson = new Gson();

            Intent intent = new Intent(adapter.context, ScrollingContentActivity.class);
            intent.putExtra("MYINFO", gson.toJson(item));
            intent.putExtra("MYTYPE", type);
            intent.putExtra("LIFEEVENT", true);
            adapter.context.startActivity(intent);

        } else {
            // The HTTP status code is the only detail shown. Any exception from building or
            // showing the toast is swallowed.
            try {
                Toast.makeText(adapter.context, "Error code: " + response.code(),
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
        try {
            // A transport failure shows the throwable's message, again ignoring any toast
            // exception.
            Toast.makeText(adapter.context, t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }
    }
}
