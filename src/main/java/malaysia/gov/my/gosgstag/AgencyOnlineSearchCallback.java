/*
 * Handles the reply to an agency search request. A successful reply whose status code is SUCCESS
 * is numbered, placed in a new adapter on the screen's list and followed by page info. Any other
 * reply, and any network failure, hides the loading view, shows a toast and hides the info text
 * and paging layout.
 */
package malaysia.gov.my.gosgstag;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.AgencyOnlineSearchResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.AgencyOnlineItem;
import malaysia.gov.my.gosgstag.Adapters.AgencyOnlineAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AgencyOnlineSearchCallback implements Callback<AgencyOnlineSearchResponse> {
    AgencyOnlineSearchCallback(AgencyOnlineSearch search, AVLoadingIndicatorView loadingView){
        this.search = search;
        this.loadingView = loadingView;
    }

    @Override
    public void onResponse(Call<AgencyOnlineSearchResponse> call, Response<AgencyOnlineSearchResponse> response) {
        AgencyOnlineAdapter adapter;

        // Both the HTTP status and the body's status code must pass. The body check comes second,
        // so it only runs on a successful response.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            search.loadingLetters = false;

            ArrayList<AgencyOnlineItem> items = new ArrayList<>();
            adapter = new AgencyOnlineAdapter(items, search);
            int position = 1;

            for (AgencyOnlineItem item : response.body().getList()) {
                // Numbers run on across pages: with pageSize 10 and currentPage 3, the first item
                // gets 10 * 2 + 1 = 21.
                item.setNumber(search.pageSize * (search.currentPage - 1) + position);
                items.add(item);
                position++;
            }
            search.recyclerView.setAdapter(adapter);
            loadingView.hide();

            // A page shorter than pageSize is taken as the last page, and loadingPage is set to
            // true.
            if(response.body().getList().size() < search.pageSize){
                Log.d("MYCHECK", "LAST ITEM OF THE LAST PAGE REACHED");
                search.loadingPage = true;
            }
            // The page number, total pages and total elements are turned into strings by joining
            // each to an empty string.
            search.showAgencyPageInfo("" + response.body().getPageNumber(), "" + response.body().getTotalPages(), "" + response.body().getTotalElements());
        } else {
            loadingView.hide();
            // Exceptions from the toast or the view updates are caught and dropped, so these calls
            // cannot throw out of the callback.
            try {
                Toast.makeText(search, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                search.infoText.setVisibility(View.GONE);
                search.pageLayout.setVisibility(View.GONE);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onFailure(Call<AgencyOnlineSearchResponse> call, Throwable t) {
        loadingView.hide();
        try {
            Toast.makeText(search, t.getMessage(), Toast.LENGTH_LONG).show();
            search.infoText.setVisibility(View.GONE);
            search.pageLayout.setVisibility(View.GONE);
        } catch (Exception ex) {}
    }

    final AgencyOnlineSearch search;
    final AVLoadingIndicatorView loadingView;
}
