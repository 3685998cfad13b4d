/*
 * Routes an exam result response to the display method on ExamResultActivity that matches the exam
 * type given at construction. A 2xx body with status SUCCESS is shown through the per-exam show
 * methods. A body with status ERROR and a non-empty description is shown in an alert styled with
 * the app typeface, and other failures toast the HTTP code. Transport failures hide the loading
 * indicator, toast the login error and show the session-expired state.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamResultResponse;
import malaysia.gov.my.gosgstag.ExamResultActivity;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

class ExamResultCallback implements retrofit2.Callback<ExamResultResponse> {

    final ExamRequestHelper examFragment;
    /**
     * Exam code fixed per request; it decides which result getter and display method are used.
     */
    final String examType;

    /**
     * examType is matched exactly against MUET, STPM, SPM, SPMU, SAPS and UPKK. Any other value
     * toasts error_exam_result, even after a successful response.
     */
    ExamResultCallback(ExamRequestHelper examFragment, String examType){
        this.examFragment = examFragment;
        this.examType = examType;
    }

    @Override
    public void onResponse(retrofit2.Call<ExamResultResponse> call, retrofit2.Response<ExamResultResponse> response) {
        // Hidden first, so the loading indicator stops whichever branch follows.
        examFragment.loadingIndicator.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            try {

                switch (examType){
                    case "MUET":
                        ((ExamResultActivity) examFragment.context).showMuetResult(response.body().getMuetresult());
                        break;
                    case "STPM":
                        ((ExamResultActivity) examFragment.context).showStpmResult(response.body().getStpmresult());
                        break;
                    // SPM and SPMU read the same SPM result; the boolean tells showSpmResult which
                    // of the two it is.
                    case "SPM":
                        ((ExamResultActivity) examFragment.context).showSpmResult(response.body().getSpmResult(), false);
                        break;
                    case "SPMU":
                        ((ExamResultActivity) examFragment.context).showSpmResult(response.body().getSpmResult(), true);
                        break;
                    // SAPS results come from the penggal result field and go to showPdResult.
                    case "SAPS":
                        ((ExamResultActivity) examFragment.context).showPdResult(response.body().getPenggalResult());
                        break;
                    case "UPKK":
                        ((ExamResultActivity) examFragment.context).showUpkkResult(response.body().getUpkkResult());
                        break;
                    default:
                        Toast.makeText(examFragment.context, examFragment.context.getResources().getString(R.string.error_exam_result), Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (Exception e) {
                // Display errors, including a context that is not an ExamResultActivity, are only
                // printed.
                e.printStackTrace();
            }
        } else {
            try {

                // For a non-2xx response Retrofit's body() is null. So only a 2xx body whose
                // status is ERROR with a non-empty description reaches the alert; everything else
                // gets the code toast.
                if(response.body() != null && response.body().getStatusCode().equals("ERROR") && !response.body().getStatusDesc().equals("")){
                    AlertDialog nameDialog = new AlertDialog.Builder(examFragment.context).create();
                    nameDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+examFragment.context.getResources().getString(R.string.error_title)+"</font>"));
                    // Back presses and outside touches cannot close the alert; only the OK button
                    // can, and its listener just dismisses it.
                    nameDialog.setCancelable(false);
                    nameDialog.setCanceledOnTouchOutside(false);
                    nameDialog.setMessage(response.body().getStatusDesc());
                    nameDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new ExamResultDismissListener(this));
                    // show() must come before the lookups below, since the message and title views
                    // exist only once the dialog window is built.
                    nameDialog.show();
                    TextView textView = (TextView)nameDialog.getWindow().findViewById(android.R.id.message);
                    textView.setTypeface(Typeface.create(((GlobalClass)examFragment.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    // The title view is found through the framework's alertTitle id name, resolved
                    // at run time.
                    int textViewId = examFragment.context.getResources().getIdentifier("alertTitle", "id", "android");
                    TextView tv = (TextView) nameDialog.getWindow().findViewById(textViewId);
                    tv.setTypeface(Typeface.create(((GlobalClass)examFragment.context.getApplicationContext()).getTypeface(),Typeface.NORMAL));
                }else {
                    Toast.makeText(examFragment.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                }
            }catch(Exception r){
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ExamResultResponse> call, Throwable t) {
        try {
            examFragment.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(examFragment.context, examFragment.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            examFragment.showSessionExpired();
        }catch(Exception e){
        }
    }
}
