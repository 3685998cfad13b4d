/*
 * Hands the announcement reply for the police-report or traffic-summons screen back to that
 * screen, chosen by a flag fixed at construction. A reply counts as good only when HTTP succeeds
 * and the body's status code is "SUCCESS"; otherwise only the HTTP code is shown in a toast.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.AnnouncementResponse;
import malaysia.gov.my.gosgstag.PoliceReport;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.TrafficSummons;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AnnouncementCallback implements Callback<AnnouncementResponse> {
    /**
     * True sends the content to PoliceReport.showAnnouncement, false to
     * TrafficSummons.setAnnouncement, so helper.context must be that activity type.
     */
    final boolean isPoliceReport;
    final PdrmRequestHelper helper;

    AnnouncementCallback(PdrmRequestHelper apiRequestHelper2, boolean isPoliceReport) {
        this.helper = apiRequestHelper2;
        this.isPoliceReport = isPoliceReport;
    }

    @Override
    public void onResponse(Call<AnnouncementResponse> call, Response<AnnouncementResponse> response) {
        // The || short-circuits, so body() is read only after isSuccessful() is true.
        if ((!response.isSuccessful()) || (!response.body().getStatusCode().equals("SUCCESS"))) {

            try{
                Toast.makeText(helper.context, "Error code: "+response.code(), Toast.LENGTH_LONG).show();
            }catch (Exception e){

            }
        }else {
            try{
                // A context of the wrong type throws ClassCastException, which is caught and
                // printed.
                if(isPoliceReport) {
                    ((PoliceReport) helper.context).showAnnouncement(response.body().getAnnouncementResource().getContent());
                }else{
                    ((TrafficSummons) helper.context).setAnnouncement(response.body().getAnnouncementResource().getContent());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<AnnouncementResponse> call, Throwable t) {
        // Any transport failure shows the login error and then the helper's session-expired flow.
        try{
            Toast.makeText(helper.context, helper.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            helper.showSessionExpired();
        }catch (Exception e){

        }
    }
}
