/*
 * Turns the exam service-validation reply into ExamResultActivity's service dialog, with the
 * validity, citizen and non-citizen flags and a manual link. The loading indicator is hidden on
 * every outcome. A failed HTTP call or non-"SUCCESS" status shows the HTTP code in a toast, and a
 * transport failure leads to the session-expired flow.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ValidationResponse;
import malaysia.gov.my.gosgstag.ExamResultActivity;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExamValidationCallback implements Callback<ValidationResponse> {
    final ExamRequestHelper form;

    ExamValidationCallback(ExamRequestHelper apiRequestHelper3) {
        this.form = apiRequestHelper3;
    }

    @Override
    public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
        // Hidden before any branch so it never stays visible after a reply.
        form.loadingIndicator.setVisibility(View.GONE);
        // Short-circuit keeps body() unread when HTTP fails.
        if ((!response.isSuccessful()) || (!response.body().getStatusCode().equals("SUCCESS"))) {

            try{
                Toast.makeText(form.context, "Error code: "+response.code(), Toast.LENGTH_LONG).show();
            }catch (Exception e){

            }
        }else {
            try{
                // Only spaces are encoded; for example "exam guide.pdf" becomes "exam%20guide.pdf"
                // after the documents URL. A missing part of the body throws and is caught below.
                final String serviceLink = ((GlobalClass)form.context.getApplicationContext()).getDocumentsUrl()+response.body().getDetails().getManual().getMediaFile().replace(" ", "%20");
                ((ExamResultActivity)form.context).showServiceDialog(response.body().isValid(), response.body().getDetails().isCitizen(), response.body().getDetails().isNonCitizen(), serviceLink);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ValidationResponse> call, Throwable t) {
        try{
            form.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(form.context, form.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            // Shows the login error, then the helper's session-expired dialog.
            form.showSessionExpired();
        }catch (Exception e){

        }
    }
}
