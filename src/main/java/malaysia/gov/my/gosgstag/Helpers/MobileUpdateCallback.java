/*
 * Reports the outcome of a mobile-number update request started by
 * ProfileManager.updateMobileNumber. A body status of "SUCCESS" shows a confirmation dialog and
 * passes the new number to the ProfileActivity. "ERROR" shows the server's description in an error
 * dialog, and any other status toasts the HTTP code. A transport failure falls back to
 * ProfileManager's session-expired dialog. Both dialogs use the app-wide typeface from
 * GlobalClass.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.AppStatusResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.ProfileActivity;
import malaysia.gov.my.gosgstag.R;

class MobileUpdateCallback implements retrofit2.Callback<AppStatusResponse> {

    final ProfileManager profileManager;
    /**
     * The number that was sent, kept so the profile screen is updated only after the server
     * accepts it.
     */
    final String mobileNumber;

    MobileUpdateCallback(ProfileManager manager, String number) {
        this.profileManager = manager;
        this.mobileNumber = number;
    }

    @Override
    public void onResponse(retrofit2.Call<AppStatusResponse> call,
                           retrofit2.Response<AppStatusResponse> response) {
        AlertDialog alert1;
        if (response.isSuccessful()) {
            if (response.body().getStatusCode().equals("SUCCESS")) {
                alert1 = new AlertDialog.Builder(profileManager.context).create();
                alert1.setCancelable(true);
                alert1.setCanceledOnTouchOutside(true);
                alert1.setMessage(profileManager.context.getResources().getString(R.string.mobile_updated));
                alert1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new MobileUpdatedClickListener(this));
                alert1.show();
                // The message and title views exist only once show() has run, so the font is
                // applied afterwards; a missing view makes the cast or call throw, which is
                // ignored and leaves the default font.
                try {
                    ((TextView) alert1.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) profileManager.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    // Looks up the platform's own id for the dialog title view by name, since it
                    // is not a public android.R constant.
                    int textViewId = profileManager.context.getResources().getIdentifier("alertTitle", "id", "android");
                    ((TextView) alert1.getWindow().findViewById(textViewId)).setTypeface(Typeface.create(((GlobalClass) profileManager.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                } catch (Exception ignored) {

                }
                // If the manager's activity is not a ProfileActivity, the cast fails silently and
                // the number is not passed on.
                try {
                    ((ProfileActivity) profileManager.activity).setGlobalValue(mobileNumber);
                } catch (Exception ex) {

                }
            } else {
                try {
                    if (response.body().getStatusCode().equals("ERROR")) {
                        alert1 = new AlertDialog.Builder(profileManager.context).create();
                        alert1.setTitle(Html.fromHtml("<font color='#FF7F27'>" + profileManager.context.getResources().getString(R.string.app_error) + "</font>"));
                        alert1.setCancelable(true);
                        alert1.setCanceledOnTouchOutside(true);
                        // The dialog text comes from the server's status description rather than a
                        // local string.
                        alert1.setMessage(response.body().getStatusDesc());
                        alert1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new MobileErrorClickListener(this));
                        alert1.show();
                        ((TextView) alert1.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) profileManager.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                        int textViewId = profileManager.context.getResources().getIdentifier("alertTitle", "id", "android");
                        ((TextView) alert1.getWindow().findViewById(textViewId)).setTypeface(Typeface.create(((GlobalClass) profileManager.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    } else {
                        Toast.makeText(profileManager.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {

                }
            }
        }

    }

    @Override
    public void onFailure(retrofit2.Call<AppStatusResponse> call, Throwable t) {
        try {
            // A network failure is treated like a lost session: after the toast,
            // showSessionExpiredDialog clears the cookie and its OK button sends the user to
            // MainActivity.
            Toast.makeText(profileManager.context, profileManager.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            profileManager.showSessionExpiredDialog();
        } catch (Exception ex) {

        }

    }
}
