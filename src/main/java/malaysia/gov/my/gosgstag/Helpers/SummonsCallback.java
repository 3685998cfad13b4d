/*
 * Handles the traffic summons lookup reply by hiding the loading indicator and then, on success,
 * passing the total summons amount and the summons details to TrafficSummons through the helper's
 * context. Any other reply shows the HTTP code in a toast.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.SummonsResponse;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.TrafficSummons;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SummonsCallback implements Callback<SummonsResponse> {
    final PdrmRequestHelper holder;
    final AVLoadingIndicatorView loadingView;

    SummonsCallback(PdrmRequestHelper apiRequestHelper, AVLoadingIndicatorView circleLoadingView) {
        this.holder = apiRequestHelper;
        loadingView = circleLoadingView;
    }


    @Override
    public void onResponse(Call<SummonsResponse> call, Response<SummonsResponse> response) {
        // Hidden before the status check, so the indicator stops on both the result path and the
        // toast path.
        loadingView.setVisibility(View.GONE);

        // A 2xx code alone is not enough; the body status must also be "SUCCESS", otherwise a 200
        // reply still shows "Error code: 200".
        if (response.isSuccessful()&&response.body().getStatusCode().equals("SUCCESS")){
            try {
                ((TrafficSummons)holder.context).showSummonResults(
                        response.body().getSummonResource().getTotal_summons_amount(),
                        response.body().getSummonResource().getSummonDetails());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try{
                Toast.makeText(holder.context, "Error code: "+response.code(), Toast.LENGTH_LONG).show();
            }catch(Exception e){}
        }
    }

    @Override
    public void onFailure(Call<SummonsResponse> call, Throwable t) {
        // A network or reply-processing failure hides the indicator, shows the login error text
        // and then goes to the helper's session-expired handling; errors raised here are dropped.
        try {
            loadingView.setVisibility(View.GONE);
            Toast.makeText(holder.context, holder.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            holder.showSessionExpired();
        } catch (Exception e2) {
        }
    }
}
