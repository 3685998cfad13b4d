/*
 * Turns the traffic-summons validation reply into TrafficSummons.showServiceUnavailable, with
 * validity, citizen and non-citizen flags and a manual link. Only a successful HTTP reply with
 * status "SUCCESS" is used. Otherwise the HTTP code is shown in a toast. A transport failure shows
 * the login error and then the session-expired flow.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ValidationResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.TrafficSummons;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TrafficValidationCallback implements Callback<ValidationResponse> {
    final PdrmRequestHelper helper;

    TrafficValidationCallback(PdrmRequestHelper apiRequestHelper2) {
        this.helper = apiRequestHelper2;
    }

    @Override
    public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
        // No loading indicator is touched in this callback.
        if ((!response.isSuccessful()) || (!response.body().getStatusCode().equals("SUCCESS"))) {

            try{
                Toast.makeText(helper.context, "Error code: "+response.code(), Toast.LENGTH_LONG).show();
            }catch (Exception e){

            }
        }else {
            try{
                // The documents URL is joined to the media file name with spaces as %20, such as
                // "summons guide.pdf" to "summons%20guide.pdf". A missing details or manual object
                // throws and is printed.
                final String serviceLink = ((GlobalClass)helper.context.getApplicationContext()).getDocumentsUrl()+response.body().getDetails().getManual().getMediaFile().replace(" ", "%20");
                ((TrafficSummons)helper.context).showServiceUnavailable(response.body().isValid(), response.body().getDetails().isCitizen(), response.body().getDetails().isNonCitizen(), serviceLink);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ValidationResponse> call, Throwable t) {
        // The toast comes before showSessionExpired, so it shows alongside the dialog.
        try{
            Toast.makeText(helper.context, helper.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            helper.showSessionExpired();
        }catch (Exception e){

        }
    }
}
