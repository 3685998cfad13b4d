/*
 * Handles the reply to a public content, category or subcategory request from ServiceListAdapter.
 * A successful reply with results always opens ScrollingContentActivity with the first result as
 * JSON, marked with ISPUB set to true. Unlike the non-public callback, it never adds children to a
 * group. Errors and failures show a toast, and both paths clear the adapter's loading flag.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponsePub;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItemPub;
import malaysia.gov.my.gosgstag.ScrollingContentActivity;
import retrofit2.Callback;

class ContentResponseCallback implements Callback<ServiceResponsePub> {

    final String type;
    final ServiceListAdapter adapter;

    ContentResponseCallback(ServiceListAdapter adapter, String type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onResponse(retrofit2.Call<ServiceResponsePub> call, retrofit2.Response<ServiceResponsePub> response) {
        adapter.loading = false;
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                && !response.body().getContentCategoryResource().getResults().isEmpty()) {
            // Only the first result is used; an empty results list takes the error path.
            ContentCategoryResourceItemPub data = response.body().getContentCategoryResource().getResults().get(0);
            Gson gson = new Gson();
            Intent content = new Intent(adapter.context, ScrollingContentActivity.class);

            content.putExtra("MYINFO", gson.toJson(data));
            content.putExtra("MYTYPE", type);
            content.putExtra("LIFEEVENT", adapter.lifeEvent);
            content.putExtra("ISPUB", true);
            // MERGECONT is true only for a non-empty content list; a null list counts as empty.
            if (data.getContentList() != null && data.getContentList().size() > 0) {
                content.putExtra("MERGECONT", true);
            }
            else {
                content.putExtra("MERGECONT", false);
            }
            adapter.context.startActivity(content);
        }
        else {
            try {
                Toast.makeText(adapter.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
            catch (Exception e){}
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ServiceResponsePub> call, Throwable t) {
        try {
            // Cleared inside the try but before the toast, so a failing toast still leaves loading
            // reset.
            adapter.loading = false;
            Toast.makeText(adapter.context, t.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch (Exception e){}
    }
}
