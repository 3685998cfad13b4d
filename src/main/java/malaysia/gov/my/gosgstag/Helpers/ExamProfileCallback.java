/*
 * Handles the profile response for ExamRequestHelper. On success it picks an ID number and passes
 * the user's full name, that number and the citizen flag to loadAccountDetails, which starts the
 * family-relations request. A failed HTTP code shows a toast, and a network failure also runs
 * showSessionExpired.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ProfileResponse;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExamProfileCallback implements Callback<ProfileResponse> {
    final ExamRequestHelper form;

    ExamProfileCallback(ExamRequestHelper apiRequestHelper3) {
        this.form = apiRequestHelper3;
    }

    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
        // The loader is hidden before branching; loadAccountDetails shows it again for the next
        // request.
        form.loadingIndicator.setVisibility(View.GONE);
        if ((response.isSuccessful())) {

            try{
                // Uses the identification number unless it is empty, then falls back to the
                // passport number, so "" with passport "A123" gives "A123".
                String nric = !response.body().getUser().getIdentificationNo().equals("")? response.body().getUser().getIdentificationNo() : response.body().getUser().getPassportNo();
                form.loadAccountDetails(response.body().getUser().getFullName(), nric, response.body().getUser().isMyIdentityCitizen());
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            try{
                Toast.makeText(form.context, "Error code: "+response.code(), Toast.LENGTH_LONG).show();
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
        try{
            form.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(form.context, form.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            form.showSessionExpired();
        }catch (Exception e){

        }
    }
}
