/*
 * Sends a set of session-bound API requests through the shared Retrofit service held by the
 * application object. Each request method first reads the stored session cookie. An empty cookie
 * goes straight to showSessionExpired and nothing is sent. Otherwise the call is queued with the
 * current language and with a callback that is given this helper. showSessionExpired clears the
 * cookies and the stored session, then shows a dialog that cannot be cancelled; its OK button is
 * handled by LoginRedirectListener.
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

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.AnnouncementResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PoliceReportResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ValidationResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;

public class PdrmRequestHelper {


    /**
     * Used for the application object, resources and dialogs; showSessionExpired builds an
     * AlertDialog on it, so it must be a context that can host a dialog.
     */
    Context context;
    private Activity activity;

    public PdrmRequestHelper(Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Fetches the user detail. The flag is passed to the callback so it can tell which screen
     * made the request.
     */
    public void getUserDetail(final boolean isPoliceReport) {
        // getSessionCookie must not return null, since equals is called on it; an empty string
        // marks a logged-out state, which showSessionExpired sets.
        String mToken = ((GlobalClass) this.context.getApplicationContext()).getSessionCookie();
        if (mToken.equals("")) {
            showSessionExpired();
        } else {

            ((GlobalClass) this.context.getApplicationContext()).apiService.getUserDetail(mToken, ((GlobalClass) this.context.getApplicationContext()).getLanguage())
                    .enqueue(new ProfileCallback(this, isPoliceReport));
        }
    }

    /**
     * Searches traffic summons with the stored summons URL and the current language.
     */
    public void searchTrafficSummons(final AVLoadingIndicatorView loadingIndicator, String agency, String subject, String type, String comment) {
        String mToken = ((GlobalClass) this.context.getApplicationContext()).getSessionCookie();
        if (mToken.equals("")) {
            showSessionExpired();
        } else {
            // The indicator is shown only once a request is actually sent; on the expired branch
            // it is left as it was.
            loadingIndicator.setVisibility(View.VISIBLE);

            ((GlobalClass) this.context.getApplicationContext()).apiService.summonTrafficFines(mToken, ((GlobalClass) this.context.getApplicationContext()).getSummonUrl(), agency, subject, type, comment, ((GlobalClass) this.context.getApplicationContext()).getLanguage())
                    .enqueue(new SummonsCallback(this, loadingIndicator));
        }
    }

    public void submitPoliceReport(final AVLoadingIndicatorView loadingIndicator, String policeID, String name, String email) {

        String mToken = ((GlobalClass) this.context.getApplicationContext()).getSessionCookie();
        if (mToken.equals("")) {
            showSessionExpired();
        } else {
            loadingIndicator.setVisibility(View.VISIBLE);

            // The police ID, name and email are sent exactly as given, with no checks here.
            Call<PoliceReportResponse> call = ((GlobalClass) this.context.getApplicationContext()).apiService.checkPoliceReport(mToken, policeID, name, email, ((GlobalClass) this.context.getApplicationContext()).getLanguage());
            call.enqueue(new PoliceReportCallback(this, loadingIndicator));
        }
    }

    public void fetchValidation(String code) {
        String mToken = ((GlobalClass) this.context.getApplicationContext()).getSessionCookie();
        if (mToken.equals("")) {
            showSessionExpired();
        } else {
            // Uses the same stored summons URL as the traffic summons search, together with the
            // code to validate.
            Call<ValidationResponse> call = ((GlobalClass) this.context.getApplicationContext()).apiService.validateDservice(mToken, ((GlobalClass) this.context.getApplicationContext()).getSummonUrl(), code, ((GlobalClass) this.context.getApplicationContext()).getLanguage());
            // No indicator is passed, unlike the summons and report requests, so this helper shows
            // no progress for it.
            call.enqueue(new TrafficValidationCallback(this));
        }
    }

    public void fetchAnnouncement(boolean isPoliceReport, String agencyCode, String subjectCode, String typeCode) {
        String mToken = ((GlobalClass) this.context.getApplicationContext()).getSessionCookie();
        if (mToken.equals("")) {
            showSessionExpired();
        } else {
            Call<AnnouncementResponse> call = ((GlobalClass) this.context.getApplicationContext()).apiService.getPdrmAnnouncements(mToken, agencyCode, subjectCode, typeCode, ((GlobalClass) this.context.getApplicationContext()).getLanguage());
            // The flag goes to the callback unchanged, as in getUserDetail.
            call.enqueue(new AnnouncementCallback(this, isPoliceReport));
        }
    }

    /**
     * Clears the session before anything else, so any later request method finds an empty cookie
     * and returns here without calling the API.
     */
    final void showSessionExpired() {
        ((GlobalClass) this.context.getApplicationContext()).clearCookies(context);
        ((GlobalClass) this.context.getApplicationContext()).setSessionCookie("");

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // The title colour comes from HTML font markup in the text itself, not from a styled view.
        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + context.getResources().getString(R.string.app_error) + "</font>"));
        // Neither the back key nor a touch outside closes the dialog, so OK is the only way out.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(this.context.getResources().getString(R.string.session_expired));
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                "OK",
                new LoginRedirectListener(PdrmRequestHelper.this));
        // show() must come before the view lookups below, because the dialog creates its views
        // only then.
        alertDialog.show();

        try {
            TextView message = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
            message.setTypeface(Typeface.create(((GlobalClass) this.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));

            // Resolves the framework's alertTitle view by name at run time; if it is missing, the
            // exception is swallowed and the title keeps its default font.
            int dividerId = context.getResources().getIdentifier("alertTitle", "id", "android");
            TextView titleText = alertDialog.getWindow().findViewById(dividerId);
            titleText.setTypeface(Typeface.create(((GlobalClass) this.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        } catch (Exception e) {

        }

    }
}
