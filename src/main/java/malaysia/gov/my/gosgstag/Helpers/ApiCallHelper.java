/*
 * Starts the application-management requests and shows the session-expired dialog they share. Each
 * request first reads the session cookie from GlobalClass; an empty cookie skips the network call
 * and opens the dialog. Otherwise the call is queued on the shared apiService with the current
 * language, and a callback gets this helper to report back. The dialog wipes the stored session,
 * so every later request here also goes straight to the dialog until a new cookie is set.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.ApplicationMngtActivity;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class ApiCallHelper {

    /**
     * Updated by searchPage; 15 is used only until the first search.
     */
    int pageSize = 15;
    /**
     * Last search filters, kept so the list callback can read the active query.
     */
    String filterType, filterValue, fromDate, toDate, status, keyword;
    /**
     * Also cast to ApplicationMngtActivity and GlobalClass's application, so it must be that
     * activity.
     */
    Context context;
    private Activity activity;

    public ApiCallHelper(Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Records the filters and page before the request, so a later page can reuse them; for example
     * page 2 with pageSize 15 stores both and sets the activity's currentPage to 2.
     */
    public void searchPage(final AVLoadingIndicatorView loadingIndicator, int page, int pageSize, String paramType, String paramValue, String fromDate, String toDate, String type, String code){

        this.pageSize = pageSize;
        ((ApplicationMngtActivity) context).currentPage = page;
        filterType = paramType;
        filterValue = paramValue;
        this.fromDate = fromDate;
        this.toDate = toDate;
        status = type;
        keyword = code;

        String mToken = ((GlobalClass) context.getApplicationContext()).getSessionCookie();
        // Empty cookie means no session: no request is sent and the indicator stays as it was.
        if(mToken.equals("")){
            showSessionExpired();
        }else {
            // Shown before enqueue; the indicator is handed to AppListCallback with the call.
            loadingIndicator.setVisibility(View.VISIBLE);

            // the service takes the value filter after the from date
            ((GlobalClass) context.getApplicationContext()).apiService.getIntegrationServices(mToken, ((GlobalClass) context.getApplicationContext()).getLanguage(), page, pageSize, filterType, fromDate, filterValue, toDate, status, keyword)
                    .enqueue(new AppListCallback(ApiCallHelper.this, loadingIndicator));
        }
    }

    /**
     * The indicator is not shown here, only passed to AppDeleteCallback.
     */
    public void deleteSelectedDservice(final AVLoadingIndicatorView loadingIndicator, String appId){
        String mToken = ((GlobalClass) context.getApplicationContext()).getSessionCookie();
        if(mToken.equals("")){
            showSessionExpired();
        }else {

            ((GlobalClass) context.getApplicationContext()).apiService.deleteSelectedDservice(mToken, appId, ((GlobalClass) context.getApplicationContext()).getLanguage())
                    .enqueue(new AppDeleteCallback(ApiCallHelper.this, loadingIndicator));
        }
    }

    /**
     * Results go to StatusGroupCallback; no loading indicator is used.
     */
    public void getDserviceGroups(){
        String mToken = ((GlobalClass) context.getApplicationContext()).getSessionCookie();
        if(mToken.equals("")){
            showSessionExpired();
        }else {

            ((GlobalClass) context.getApplicationContext()).apiService.getDserviceGroups(mToken, ((GlobalClass) context.getApplicationContext()).getLanguage())
                    .enqueue(new StatusGroupCallback(ApiCallHelper.this));
        }
    }

    /**
     * appId selects which application's submission types are fetched; handled by
     * SubmissionTypeCallback.
     */
    public void getSubmissionTypes(String appId){
        String mToken = ((GlobalClass) context.getApplicationContext()).getSessionCookie();
        if(mToken.equals("")){
            showSessionExpired();
        }else {

            ((GlobalClass) context.getApplicationContext()).apiService.getSubmissionTypes(mToken, appId, ((GlobalClass) context.getApplicationContext()).getLanguage())
                    .enqueue(new SubmissionTypeCallback(ApiCallHelper.this));
        }
    }

    /**
     * Clears both the cookie store and the stored session cookie, so later token checks read "".
     */
    final void showSessionExpired(){
        ((GlobalClass)this.context.getApplicationContext()).clearCookies(context);
        ((GlobalClass)this.context.getApplicationContext()).setSessionCookie("");

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+context.getResources().getString(R.string.app_error)+"</font>"));
        // Neither back nor an outside touch closes it; only the OK button, whose
        // RestartMainListener gets this helper.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(this.context.getResources().getString(R.string.session_expired));
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                "OK",
                new RestartMainListener(ApiCallHelper.this));
        alertDialog.show();

        // Restyling runs after show(), since the dialog's views exist only then.
        try{
            TextView message = (TextView)alertDialog.getWindow().findViewById(android.R.id.message);
            message.setTypeface(Typeface.create(((GlobalClass) context.getApplicationContext()).getTypeface(), Typeface.NORMAL));

            // The title view is found by the framework's "alertTitle" id; if either lookup fails,
            // the exception is swallowed and default fonts remain.
            int dividerId = context.getResources().getIdentifier("alertTitle", "id", "android");
            TextView titleText = alertDialog.getWindow().findViewById(dividerId);
            titleText.setTypeface(Typeface.create(((GlobalClass) context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        }catch (Exception e){

        }
    }
}
