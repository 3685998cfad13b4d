/*
 * Shows a fetched police report in PoliceReport, using the loading indicator passed in. The
 * indicator is hidden whatever the outcome. The details are passed on only when HTTP succeeds and
 * the status code is "SUCCESS"; otherwise the HTTP code is shown in a toast. A transport failure
 * shows the login error, then the session-expired flow.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PoliceReportResponse;
import malaysia.gov.my.gosgstag.PoliceReport;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PoliceReportCallback implements Callback<PoliceReportResponse> {
    final PdrmRequestHelper helper;
    /**
     * Indicator given per call, not taken from the helper.
     */
    final AVLoadingIndicatorView loadingView;

    PoliceReportCallback(PdrmRequestHelper apiRequestHelper2, AVLoadingIndicatorView loadingView) {
        this.helper = apiRequestHelper2;
        this.loadingView = loadingView;
    }

    @Override
    public void onResponse(Call<PoliceReportResponse> call, Response<PoliceReportResponse> response) {
        // Hidden before checking the reply so every response clears it.
        loadingView.setVisibility(View.GONE);
        // Short-circuit stops body() from being read on an HTTP failure.
        if ((!response.isSuccessful()) || (!response.body().getStatusCode().equals("SUCCESS"))) {

            try{
                Toast.makeText(helper.context, "Error code: "+response.code(), Toast.LENGTH_LONG).show();
            }catch (Exception e){

            }
        }else {
            // Requires helper.context to be PoliceReport; a cast or body error is caught and
            // printed.
            try{
                ((PoliceReport)helper.context).showReportDetails(response.body().getReportDetails());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<PoliceReportResponse> call, Throwable t) {
        // Any exception from hiding, toasting or the dialog is swallowed.
        try{
            loadingView.setVisibility(View.GONE);
            Toast.makeText(helper.context, helper.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            helper.showSessionExpired();
        }catch (Exception e){

        }
    }
}
