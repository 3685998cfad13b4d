/*
 * Handles the Retrofit reply to a content, category or subcategory request sent by
 * SearchResultsAdapter.fetchContent, and opens a detail screen for the first result. The callback
 * keeps the adapter, whose context it uses for toasts and screen launches, and the request type
 * string. A reply that succeeds with status "SUCCESS" and at least one result is turned into JSON
 * and passed as the "MYINFO" extra. Failed calls, empty results and other statuses are shown as
 * toasts instead.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.ParticipationTabActivity;
import malaysia.gov.my.gosgstag.ScrollingContentActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContentLoadCallback implements Callback<ServiceResponse> {
    final SearchResultsAdapter adapter;
    final String type;

    ContentLoadCallback(SearchResultsAdapter adapter, String type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        try {
            // Any exception raised while building or showing the toast is caught and ignored, so
            // the failure stops here without being rethrown.
            Toast.makeText(this.adapter.context, t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            ;
        }

    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Both checks must pass. A 2xx reply whose status string is not "SUCCESS" goes to the else
        // branch and shows its HTTP code, for example "Error code: 200".
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            ArrayList<ContentCategoryResourceItem> results = response.body().getContentCategoryResource().getResults();
            // Only the first result is shown; an empty result list shows a message instead.
            if (results.isEmpty()) {
                try {
                    Toast.makeText(this.adapter.context, "No results found", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    ;
                }
                return;
            }
            ContentCategoryResourceItem item = results.get(0);
            Gson gson = new Gson();

            // Content with a tab opens in the tabbed participation screen
            boolean hasTab;
            try {
                // A null or empty content list throws here, and that exception counts as no tab,
                // so such items open in the scrolling screen.
                if (item.getContentList().get(0).getTab() != null && !item.getContentList().get(0).getTab().equals("")) {
                    hasTab = true;
                } else {
                    hasTab = false;
                }
            } catch (Exception e) {
                hasTab = false;
            }

            if (!hasTab) {
                Intent intent = new Intent(this.adapter.context, ScrollingContentActivity.class);
                intent.putExtra("MYINFO", gson.toJson(item));
                // Only the scrolling screen gets the request type under "MYTYPE". The tabbed
                // screen gets the item alone.
                intent.putExtra("MYTYPE", this.type);
                this.adapter.context.startActivity(intent);
            } else {
                Intent intent = new Intent(this.adapter.context, ParticipationTabActivity.class);
                intent.putExtra("MYINFO", gson.toJson(item));
                this.adapter.context.startActivity(intent);
            }
        } else {
            try {
                Toast.makeText(this.adapter.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                ;
            }
        }

    }
}
