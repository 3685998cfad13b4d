/*
 * Fetches content for a tab. On success it opens a new ScrollingContentActivity carrying the first
 * result as JSON, together with the tab name and the lifeEvent and leaveChild flags given to the
 * constructor. Any other reply, or a failure, is shown as a long toast instead.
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

class ContentFetchCallback implements Callback<ServiceResponse> {
    final ScrollingContentActivity.ContentFragment activity;
    final String tab;
    final boolean lifeEvent;
    final boolean leaveChild;

    ContentFetchCallback(ScrollingContentActivity.ContentFragment activity, String tab, boolean lifeEvent, boolean leaveChild) {
        this.activity = activity;
        this.tab = tab;
        this.lifeEvent = lifeEvent;
        this.leaveChild = leaveChild;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                && !response.body().getContentCategoryResource().getResults().isEmpty()){
            // Only the first result is forwarded to the new activity.
            ContentCategoryResourceItem content = response.body().getContentCategoryResource().getResults().get(0);
            Gson gson = new Gson();

            Intent intent = new Intent(ScrollingContentActivity.appContext, ScrollingContentActivity.class);
            intent.putExtra("MYINFO", gson.toJson(content));    // Serialize into JSON string
            intent.putExtra("MYTYPE", tab);
            intent.putExtra("LIFEEVENT", lifeEvent);
            intent.putExtra("LEAVECHILD", leaveChild);
            // MERGECONT is true only when the result has a non-empty content list; a null or empty
            // list gives false.
            if(content.getContentList() != null && content.getContentList().size() > 0) {
                intent.putExtra("MERGECONT", true);
            } else {
                intent.putExtra("MERGECONT", false);
            }

            ScrollingContentActivity.appContext.startActivity(intent);
        } else {
            // Covers HTTP errors, a status other than SUCCESS and an empty result list. The last
            // two can arrive with HTTP 200 and show "Error code: 200".
            try {
                Toast.makeText(ScrollingContentActivity.appContext, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {}
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        try {
            Toast.makeText(ScrollingContentActivity.appContext, t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {}
    }
}
