/*
 * Handles the exam list request for an ExamRequestHelper. The loading indicator is hidden first,
 * then a SUCCESS response hands the result data to the helper's context, which must be an
 * ExamResultActivity. Other responses toast the HTTP code, and transport failures are treated as
 * an expired session.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamListResponse;
import malaysia.gov.my.gosgstag.ExamResultActivity;
import malaysia.gov.my.gosgstag.R;

class ExamListCallback implements retrofit2.Callback<ExamListResponse> {
    final ExamRequestHelper examFragment;

    ExamListCallback(ExamRequestHelper examFragment) {
        this.examFragment = examFragment;
    }

    @Override
    public void onResponse(retrofit2.Call<ExamListResponse> call, retrofit2.Response<ExamListResponse> response) {

        // Hidden before any branch, so the indicator stops on both success and error responses.
        examFragment.loadingIndicator.setVisibility(View.GONE);
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")){
            try {
                ((ExamResultActivity)examFragment.context).setExamItems(response.body().getResult().getData());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            try {
                Toast.makeText(examFragment.context, "Error code: " + response.code() , Toast.LENGTH_LONG).show();
            }catch(Exception r){
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ExamListResponse> call, Throwable t) {
        try {
            examFragment.loadingIndicator.setVisibility(View.GONE);
            // Shows the login error message and then asks the helper to show its session-expired
            // state; exceptions here are ignored.
            Toast.makeText(examFragment.context, examFragment.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            examFragment.showSessionExpired();
        }catch(Exception e){
        }
    }
}
