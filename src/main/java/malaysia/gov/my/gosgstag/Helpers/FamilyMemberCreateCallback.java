/*
 * Reports the result of saving a family member through FamilyMemberRequestHelper. A body status
 * other than SUCCESS, or a failed HTTP response, shows a non-cancelable error dialog whose OK runs
 * FamilyMemberCreateErrorDismissListener. SUCCESS shows the saved message with an OK that runs
 * FinishActivityListener. A network failure hides the loader, shows a toast and ends the session
 * through showSessionExpired. Each dialog gets the app typeface on its message and title when
 * those views can be found.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.AppStatusResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

class FamilyMemberCreateCallback implements retrofit2.Callback<AppStatusResponse> {

    final FamilyMemberRequestHelper activityHost;
    /**
     * The loader passed in by the caller, hidden once the outcome has been shown.
     */
    final AVLoadingIndicatorView loadingIndicator;

    FamilyMemberCreateCallback(FamilyMemberRequestHelper host, AVLoadingIndicatorView loader) {
        this.activityHost = host;
        this.loadingIndicator = loader;
    }

    @Override
    public void onResponse(retrofit2.Call<AppStatusResponse> call,
                           retrofit2.Response<AppStatusResponse> response) {
        AlertDialog alert1;
        // On a successful HTTP response, the body's status code decides between the error dialog
        // and the saved dialog.
        if (response.isSuccessful()) {
            if (!response.body().getStatusCode().equals("SUCCESS")) {
                try {
                    alert1 = new AlertDialog.Builder(activityHost.context).create();
                    alert1.setTitle(Html.fromHtml("<font color='#FF7F27'>" + activityHost.context.getResources().getString(R.string.error_title) + "</font>"));
                    alert1.setCancelable(false);
                    alert1.setCanceledOnTouchOutside(false);
                    // The raw status code string is the message the user sees.
                    alert1.setMessage(response.body().getStatusCode());
                    alert1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new FamilyMemberCreateErrorDismissListener(this));
                    alert1.show();
                } catch (Exception e) {
                    Toast.makeText(activityHost.context, activityHost.context.getResources().getString(R.string.error_title), Toast.LENGTH_LONG).show();
                    loadingIndicator.setVisibility(View.GONE);
                    return;
                }
                // Fonts are set after show(); a missing message view or title id only leaves the
                // default font.
                try {
                    ((TextView) alert1.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) activityHost.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    int textViewId = activityHost.context.getResources().getIdentifier("alertTitle", "id", "android");
                    ((TextView) alert1.getWindow().findViewById(textViewId)).setTypeface(Typeface.create(((GlobalClass) activityHost.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                } catch (Exception ignored) {

                }

            } else {
                // The saved dialog has no title, and its OK button runs FinishActivityListener
                // with this callback.
                alert1 = new AlertDialog.Builder(activityHost.context).create();
                alert1.setCancelable(false);
                alert1.setCanceledOnTouchOutside(false);
                alert1.setMessage(activityHost.context.getResources().getString(R.string.profile_save_msg));
                alert1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new FinishActivityListener(this));
                alert1.show();
                try {
                    ((TextView) alert1.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) activityHost.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    int textViewId = activityHost.context.getResources().getIdentifier("alertTitle", "id", "android");
                    ((TextView) alert1.getWindow().findViewById(textViewId)).setTypeface(Typeface.create(((GlobalClass) activityHost.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                } catch (Exception ignored) {

                }
            }
        } else {
            try {
                alert1 = new AlertDialog.Builder(activityHost.context).create();
                alert1.setTitle(Html.fromHtml("<font color='#FF7F27'>" + activityHost.context.getResources().getString(R.string.error_title) + "</font>"));
                alert1.setCancelable(false);
                alert1.setCanceledOnTouchOutside(false);
                // The message is the HTTP status and reason, for example "500 Internal Server
                // Error".
                alert1.setMessage(response.code() + " " + response.message());
                alert1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new FamilyMemberCreateErrorDismissListener(this));
                alert1.show();
            } catch (Exception e) {
                Toast.makeText(activityHost.context, activityHost.context.getResources().getString(R.string.error_title), Toast.LENGTH_LONG).show();
                loadingIndicator.setVisibility(View.GONE);
                return;
            }
            try {
                ((TextView) alert1.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) activityHost.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int textViewId = activityHost.context.getResources().getIdentifier("alertTitle", "id", "android");
                ((TextView) alert1.getWindow().findViewById(textViewId)).setTypeface(Typeface.create(((GlobalClass) activityHost.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception ignored) {

            }
        }
        // Reached on every path that did not return early, so the loader disappears only after a
        // dialog is up.
        loadingIndicator.setVisibility(View.GONE);
        return;
    }

    @Override
    public void onFailure(retrofit2.Call<AppStatusResponse> call, Throwable t) {
        // The toast goes out before showSessionExpired clears the session, and any exception in
        // this block is swallowed.
        try {
            loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(activityHost.context, activityHost.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            this.activityHost.showSessionExpired();
        } catch (Exception ex) {

        }

    }
}
