/*
 * Starts the exam-related requests for one screen and lends their callbacks the shared context and
 * loading indicator. Most request methods first read the session cookie from GlobalClass. An empty
 * cookie skips the request and shows the session-expired dialog; otherwise the indicator is shown
 * and the call is queued with a callback bound to this helper. fetchProfile leads through
 * ExamProfileCallback to loadAccountDetails, and loadFamilyRelations carries the relations list
 * and the same three values into the family-members request.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyRelation;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamResultResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.SelectExamResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;

public class ExamRequestHelper {
    /**
     * Package-private, together with loadingIndicator, so the callbacks in this package can show
     * toasts, dialogs and the loader.
     */
    Context context;
    private Activity activity;
    AVLoadingIndicatorView loadingIndicator;

    public ExamRequestHelper(Activity a, Context c, AVLoadingIndicatorView l){
        context = c;
        activity = a;
        loadingIndicator = l;
    }

    /**
     * Validates the code through validateDservice against the summon URL from GlobalClass, and
     * ExamValidationCallback handles the result.
     */
    public void fetchByCode(String code){
        String sessionCookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        // With no session cookie nothing is sent; the user gets the session-expired dialog
        // instead.
        if(sessionCookie.equals("")){
            showSessionExpired();
            return;
        }

        loadingIndicator.setVisibility(View.VISIBLE);

        ((GlobalClass) context.getApplicationContext()).apiService.validateDservice(sessionCookie, (((GlobalClass) context.getApplicationContext()).getSummonUrl()), code, ((GlobalClass)context.getApplicationContext()).getLanguage())
                .enqueue(new ExamValidationCallback(this));
    }

    public void fetchProfile() {
        String sessionCookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        if(sessionCookie.equals("")){
            showSessionExpired();
            return;
        }

        loadingIndicator.setVisibility(View.VISIBLE);

        ((GlobalClass) context.getApplicationContext()).apiService.getUserDetail(sessionCookie, ((GlobalClass)context.getApplicationContext()).getLanguage())
                .enqueue(new ExamProfileCallback(this));
    }

    /**
     * Unlike the other requests, this one neither checks nor sends the session cookie. Its three
     * arguments pass unchanged to FamilyRelationCallback.
     */
    void loadAccountDetails(String idType, String idNo, boolean fetchProfile){
        loadingIndicator.setVisibility(View.VISIBLE);

        ((GlobalClass) context.getApplicationContext()).apiService.getFamilyRelations(((GlobalClass)context.getApplicationContext()).getLanguage())
                .enqueue(new FamilyRelationCallback(this, idType, idNo, fetchProfile));
    }

    /**
     * Clears the stored cookies and sets the session cookie to empty first, so later requests from
     * this helper stop at their cookie check. It then shows a dialog whose only button, OK, runs
     * ReturnToMainListener.
     */
    final void showSessionExpired(){

        ((GlobalClass)context.getApplicationContext()).clearCookies(context);
        ((GlobalClass)context.getApplicationContext()).setSessionCookie("");

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + context.getResources().getString(R.string.app_error) + "</font>"));
        // Back presses and outside taps cannot dismiss it, which leaves OK as the only way out.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(context.getResources().getString(R.string.session_expired));

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new ReturnToMainListener(this));


        alertDialog.show();
        // Fonts are applied after show(), once the dialog's message and title views exist. Any
        // lookup failure just keeps the default font.
        try {
            TextView msgView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
            msgView.setTypeface(Typeface.create(((GlobalClass) context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            // The dialog title view is looked up by name in the android package.
            int titleId = context.getResources().getIdentifier("alertTitle", "id", "android");
            TextView titleView = (TextView) alertDialog.getWindow().findViewById(titleId);
            titleView.setTypeface(Typeface.create(((GlobalClass)context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        }catch(Exception e){
        }
    }

    /**
     * Requests family members with the fixed arguments 1 and 9999, and hands the relations list
     * and the three account values to FamilyMemberCallback.
     */
    final void loadFamilyRelations(String idType, String idNo, boolean fetchProfile, ArrayList<FamilyRelation> relations){
        String sessionCookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        if(sessionCookie.equals("")){
            showSessionExpired();
            return;
        }
        loadingIndicator.setVisibility(View.VISIBLE);
        
        ((GlobalClass) context.getApplicationContext()).apiService.getFamilyMembers(sessionCookie, 1, 9999, ((GlobalClass)context.getApplicationContext()).getLanguage())
                .enqueue(new FamilyMemberCallback(this, idType, idNo, fetchProfile, relations));
    }

    /**
     * An empty member returns before the cookie check, so neither the loader nor the session
     * dialog appears. Otherwise that member's exam list is requested for ExamListCallback.
     */
    public void submitSelection(String member){
        if(member.equals("")) return;
        String sessionCookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        if(sessionCookie.equals("")){
            showSessionExpired();
            return;
        }
        loadingIndicator.setVisibility(View.VISIBLE);

        ((GlobalClass) context.getApplicationContext()).apiService.getExamList(sessionCookie, member, ((GlobalClass)context.getApplicationContext()).getLanguage())
                .enqueue(new ExamListCallback(this));
    }

    public void fetchSelectedExam(String status, String code, String childAppNo){
        String sessionCookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        if(sessionCookie.equals("")){
            showSessionExpired();
            return;
        }

        // The call is built before the loader is shown; nothing is sent until enqueue.
        Call<SelectExamResponse> call = ((GlobalClass) context.getApplicationContext()).apiService.selectExam(sessionCookie, status, code, childAppNo, ((GlobalClass)context.getApplicationContext()).getLanguage());
        loadingIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new SelectExamCallback(this));
    }

    /**
     * Dashes are stripped from idNo before sending, so "12-34-56" goes out as "123456". The
     * constant 76 and the last string are passed as given, and examType is also handed to
     * ExamResultCallback.
     */
    public void fetchExamResult(String idNo, String seriesNo, String examType, String year, String string){
        String sessionCookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        if(sessionCookie.equals("")){
            showSessionExpired();
            return;
        }

        Call<ExamResultResponse> call = ((GlobalClass) context.getApplicationContext()).apiService.checkExamResult(sessionCookie, ((GlobalClass) context.getApplicationContext()).getExamResultUrl(), idNo.replace("-", ""), seriesNo, examType, 76, year, string, ((GlobalClass)context.getApplicationContext()).getLanguage());
        loadingIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new ExamResultCallback(this, examType));
    }
}
