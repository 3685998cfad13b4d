/*
 * Tells ExamResultActivity whether the exam selection was accepted. For any 2xx response it passes
 * whether the body status is SUCCESS, along with the status description. If reading the body
 * throws, it reports false with an empty description instead. Non-2xx responses toast the HTTP
 * code, and network failures hide the indicator and show the session-expired state.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.SelectExamResponse;
import malaysia.gov.my.gosgstag.ExamResultActivity;
import malaysia.gov.my.gosgstag.R;

class SelectExamCallback implements retrofit2.Callback<SelectExamResponse> {

    final ExamRequestHelper examFragment;

    SelectExamCallback(ExamRequestHelper examFragment){
        this.examFragment = examFragment;
    }

    @Override
    public void onResponse(retrofit2.Call<SelectExamResponse> call, retrofit2.Response<SelectExamResponse> response) {
        // Hidden before branching, so the indicator stops for every response.
        examFragment.loadingIndicator.setVisibility(View.GONE);
        if(response.isSuccessful()) {
            try {
                ((ExamResultActivity)examFragment.context).setIndexState(response.body().getStatusCode().equals("SUCCESS"), response.body().getStatusDesc());
            }catch(Exception e){
                ((ExamResultActivity)examFragment.context).setIndexState(false, "");
                // The fallback call above still needs the context to be an ExamResultActivity.
                e.printStackTrace();
            }
        }else{
            try {
                Toast.makeText(examFragment.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }catch(Exception r){
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<SelectExamResponse> call, Throwable t) {
        try {
            examFragment.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(examFragment.context, examFragment.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            examFragment.showSessionExpired();
        }catch(Exception e){
        }
    }
}
