/*
 * Handles the reply listing application status groups. On success, the list is passed to
 * populateStatus on the ApiCallHelper context cast to ApplicationMngtActivity. Any other reply is
 * ignored, and a transport failure shows the session expired dialog.
 */
package malaysia.gov.my.gosgstag.Helpers;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.StatusGroupResponse;
import malaysia.gov.my.gosgstag.ApplicationMngtActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StatusGroupCallback implements Callback<StatusGroupResponse> {
    final ApiCallHelper owner;

    StatusGroupCallback(ApiCallHelper apiCallHelper) {
        this.owner = apiCallHelper;
    }

    @Override
    public void onResponse(Call<StatusGroupResponse> call, Response<StatusGroupResponse> response) {
        // A reply that is not 2xx or whose body status is not "SUCCESS" does nothing at all.
        if (response.isSuccessful()&&response.body().getStatusCode().equals("SUCCESS")){
            try {
                ((ApplicationMngtActivity)owner.context).populateStatus(response.body().getGroupList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<StatusGroupResponse> call, Throwable t) {
        try {
            // Every call failure is handled as an expired session.
            owner.showSessionExpired();
        } catch (Exception e2) {
        }
    }
}
