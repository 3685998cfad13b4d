/*
 * Handles the profile reply for one of two screens chosen at construction. The police report
 * screen gets only the identification number, while the traffic summons screen gets the number,
 * full name and citizen flag. A failed reply shows the HTTP code in a toast, and a network failure
 * shows the login error and goes to the helper's session-expired handling.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ProfileResponse;
import malaysia.gov.my.gosgstag.PoliceReport;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.TrafficSummons;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileCallback implements Callback<ProfileResponse> {
    final PdrmRequestHelper holder;
    final boolean isPoliceReport;

    ProfileCallback(PdrmRequestHelper apiRequestHelper, boolean isPolice) {
        this.holder = apiRequestHelper;
        isPoliceReport = isPolice;
    }


    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
        // The call needs both an HTTP 2xx code and a body status of "SUCCESS". For example, a 200
        // with any other status takes the toast path and shows "Error code: 200".
        if (response.isSuccessful()&&response.body().getStatusCode().equals("SUCCESS")){
            try {
                if (isPoliceReport)
                    ((PoliceReport)holder.context).setUserIdText(response.body().getUser().getIdentificationNo());
                else
                    ((TrafficSummons)holder.context).setSearchParams(response.body().getUser().getIdentificationNo(),
                            response.body().getUser().getFullName(),response.body().getUser().isMyIdentityCitizen());

            } catch (Exception e) {
                // A failed cast or lookup is printed and otherwise dropped, leaving the screen
                // unchanged.
                e.printStackTrace();
            }
        }else {
            try{
                Toast.makeText(holder.context, "Error code: "+response.code(), Toast.LENGTH_LONG).show();
            }catch(Exception e){}
        }
    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
        // A failed toast or session handling is silently ignored.
        try {
            Toast.makeText(holder.context, holder.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            holder.showSessionExpired();
        } catch (Exception e2) {}
    }
}
