/*
 * On an HTTP 2xx reply whose body status is "SUCCESS", passes the list of submission types to
 * ApplicationMngtActivity through the helper's context; any other reply is dropped without a
 * message. A network failure goes to the helper's session-expired handling.
 */
package malaysia.gov.my.gosgstag.Helpers;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.SubmissionTypeResponse;
import malaysia.gov.my.gosgstag.ApplicationMngtActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmissionTypeCallback implements Callback<SubmissionTypeResponse> {
    final ApiCallHelper owner;

    SubmissionTypeCallback(ApiCallHelper apiCallHelper) {
        this.owner = apiCallHelper;
    }

    @Override
    public void onResponse(Call<SubmissionTypeResponse> call, Response<SubmissionTypeResponse> response) {
        if (response.isSuccessful()){
            if (response.body().getStatusCode().equals("SUCCESS")){
                // A failed cast or populate call is printed and dropped, leaving the list
                // unfilled.
                try {
                    ((ApplicationMngtActivity)owner.context).populateSubmissionTypes(response.body().getList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<SubmissionTypeResponse> call, Throwable t) {
        try {
            owner.showSessionExpired();
        } catch (Exception e2) {}
    }
}
