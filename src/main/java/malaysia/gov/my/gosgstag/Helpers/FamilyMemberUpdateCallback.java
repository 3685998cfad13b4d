/*
 * Handles the reply to FamilyMemberRequestHelper.updateMember. An HTTP success whose status code
 * is "SUCCESS" shows the profile-updated message, and OK goes to ProfileUpdatedClickListener. Any
 * other status code, or an HTTP error, shows a non-cancellable error dialog whose OK goes to
 * ProfileUpdateErrorClickListener. After a dialog is shown, its message and title views get the
 * app typeface. A call that fails outright hides the loader, toasts error_login and shows the
 * helper's session-expired dialog.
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

class FamilyMemberUpdateCallback implements retrofit2.Callback<AppStatusResponse> {

    /**
     * Supplies the context for dialogs, toasts and resources, and the session-expired dialog on
     * failure.
     */
    final FamilyMemberRequestHelper activityHost;
    final AVLoadingIndicatorView loadingIndicator;

    FamilyMemberUpdateCallback(FamilyMemberRequestHelper activityHost, AVLoadingIndicatorView loader) {

        this.activityHost = activityHost;
        this.loadingIndicator = loader;

    }

    @Override
    public void onResponse(retrofit2.Call<AppStatusResponse> call,
                           retrofit2.Response<AppStatusResponse> response) {
        AlertDialog alert1;
        // HTTP success alone is not enough; the body's status code then picks the error or the
        // confirmation dialog.
        if (response.isSuccessful()) {
            if (!response.body().getStatusCode().equals("SUCCESS")) {
                try {
                    alert1 = new AlertDialog.Builder(activityHost.context).create();
                    alert1.setTitle(Html.fromHtml("<font color='#FF7F27'>" + activityHost.context.getResources().getString(R.string.error_title) + "</font>"));
                    alert1.setCancelable(false);
                    alert1.setCanceledOnTouchOutside(false);
                    // The status code string itself becomes the message, as no other error text is
                    // read from the body.
                    alert1.setMessage(response.body().getStatusCode());
                    alert1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new ProfileUpdateErrorClickListener(this));
                    alert1.show();
                } catch (Exception e) {
                    // If the dialog cannot be built or shown, a toast replaces it and the method
                    // returns early, so the loader is hidden here instead of at the end.
                    Toast.makeText(activityHost.context, activityHost.context.getResources().getString(R.string.error_title), Toast.LENGTH_LONG).show();
                    loadingIndicator.setVisibility(View.GONE);
                    return;
                }
                // The views are looked up after show(), when the dialog layout exists; if either
                // lookup fails, the default font stays and the exception is ignored.
                try {
                    ((TextView) alert1.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) activityHost.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    // The title view has no public id, so it is resolved by the framework name
                    // "alertTitle".
                    int textViewId = activityHost.context.getResources().getIdentifier("alertTitle", "id", "android");
                    ((TextView) alert1.getWindow().findViewById(textViewId)).setTypeface(Typeface.create(((GlobalClass) activityHost.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                } catch (Exception ignored) {

                }

            } else {
                // The confirmation has no title, only the profile_update_msg text.
                alert1 = new AlertDialog.Builder(activityHost.context).create();
                alert1.setCancelable(false);
                alert1.setCanceledOnTouchOutside(false);
                alert1.setMessage(activityHost.context.getResources().getString(R.string.profile_update_msg));
                alert1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new ProfileUpdatedClickListener(this));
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
                // HTTP errors show the code and reason phrase, e.g. 500 followed by the server's
                // reason text.
                alert1.setMessage(response.code() + " " + response.message());
                alert1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new ProfileUpdateErrorClickListener(this));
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
        // Reached on every path except the two early returns, which hide the loader themselves.
        // Any dialog shown above stays open until its OK is pressed.
        loadingIndicator.setVisibility(View.GONE);
        return;
    }

    @Override
    public void onFailure(retrofit2.Call<AppStatusResponse> call, Throwable t) {
        try {
            // Hidden first, so the loader does not stay visible if the toast or the session dialog
            // throws.
            loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(activityHost.context, activityHost.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            // A transport failure is treated like an expired session: the stored cookie is cleared
            // and the dialog's OK restarts MainActivity in a fresh task.
            activityHost.showSessionExpired();
        } catch (Exception ex) {

        }

    }
}
