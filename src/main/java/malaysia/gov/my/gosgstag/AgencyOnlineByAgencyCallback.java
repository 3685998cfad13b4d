/*
 * Handles the Retrofit reply to a by-agency online-services query for an AgencyOnlineSearch screen
 * and turns it into a flat list for the screen's recycler view. Each agency becomes a numbered
 * header row (second constructor argument true), followed by one unnumbered row per application
 * (false) carrying its URL and document flag. On success it also hides the loader, records whether
 * the last page was reached and shows the page number, total pages and total elements. On an HTTP
 * error, a non-SUCCESS status or a network failure it hides the loader, shows a toast and hides
 * the info text and page layout.
 */
package malaysia.gov.my.gosgstag;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.AgencyOnlineByAgencyResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.Agency;
import malaysia.gov.my.gosgstag.APIDataResponse.models.AgencyAppItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.AgencyOnlineItem;
import malaysia.gov.my.gosgstag.Adapters.AgencyOnlineAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AgencyOnlineByAgencyCallback implements Callback<AgencyOnlineByAgencyResponse>
{
    final AgencyOnlineSearch search;
    final AVLoadingIndicatorView loader;


    AgencyOnlineByAgencyCallback(AgencyOnlineSearch search2, AVLoadingIndicatorView loader2)
    {
        search = search2;
        loader = loader2;
    }

    @Override
    public void onResponse(Call<AgencyOnlineByAgencyResponse> call, Response<AgencyOnlineByAgencyResponse> response)
    {
        // Both the HTTP status and the body's statusCode string must pass; any other reply takes
        // the error branch.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS"))
        {
            search.loadingLetters = false;
            ArrayList<AgencyOnlineItem> letters = new ArrayList<>();


            // The adapter is given letters before any rows exist; the loop below fills letters
            // afterwards.
            AgencyOnlineAdapter adapter = new AgencyOnlineAdapter(letters, search);


            // itemIndex counts agencies only, not their applications; with pageSize 10 on
            // currentPage 3, the first agency is numbered 10 * 2 + 1 = 21.
            int itemIndex = 1;
            for (Agency data : response.body().getList())
            {
                AgencyOnlineAdapter.ListItem serviceData = new AgencyOnlineAdapter.ListItem(data.getAgencyName(), true);
                // running number of the agency across all pages
                serviceData.setNumber(search.pageSize * (search.currentPage - 1) + itemIndex);
                letters.add(serviceData);
                itemIndex++;
                // Application rows follow their agency's header row in the order the response
                // lists them.
                for (AgencyAppItem item : data.getAgencyApplications())
                {
                    AgencyOnlineAdapter.ListItem itemData;
                    itemData = new AgencyOnlineAdapter.ListItem(item.getAgencyApplicationName(), false);
                    itemData.setUrl(item.getAgencyApplicationUrl());
                    itemData.setDocument(item.isDocument());
                    letters.add(itemData);
                }
            }

            // SET TO LIST VIEW
            search.recyclerView.setAdapter(adapter);
            // STOP LOADING BAR
            loader.hide();
            // CHECK IF THIS IS THE LAST PAGE
            if (response.body().getList().size() < search.pageSize)
            {
                Log.d("MYCHECK", "LAST ITEM OF THE LAST PAGE REACHED");
                // A page with fewer agencies than pageSize counts as the last, so for pageSize 10
                // a page of 7 sets loadingPage to true; AgencyOnlineSearchPageResetListener sets
                // it back to false.
                search.loadingPage = true;
            }
            // SET PAGE INFO
            search.showAgencyPageInfo("" + response.body().getPageNumber(), "" + response.body().getTotalPages(),
                    "" + response.body().getTotalElements());
        } else
        {
            loader.hide();
            // Any exception from the toast or view updates is caught here, so it does not leave
            // the callback.
            try
            {
                Toast.makeText(search, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                search.infoText.setVisibility(View.GONE);
                search.pageLayout.setVisibility(View.GONE);
            } catch (Exception e)
            {
            }
        }
    }

    @Override
    public void onFailure(Call<AgencyOnlineByAgencyResponse> call, Throwable t)
    {
        // The loader is hidden before the try block, so it stops even if the toast or view calls
        // throw.
        loader.hide();
        try
        {
            Toast.makeText(search, t.getMessage(), Toast.LENGTH_LONG).show();
            search.infoText.setVisibility(View.GONE);
            search.pageLayout.setVisibility(View.GONE);
        } catch (Exception e)
        {
        }
    }
}
