/*
 * Handles the server reply to a profile image upload and mirrors the delete handler. The
 * PersonalDetailsFragment is told through onImageUploaded whether the upload succeeded. A body
 * with the ERROR status gets an alert that shows its description in the app typeface. A missing
 * body logs the raw error body and toasts the HTTP code. A transport failure falls back to a toast
 * and the ProfileManager's session expired dialog.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.AppStatusResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.forms.PersonalDetailsFragment;

class ProfileImageUploadCallback implements retrofit2.Callback<AppStatusResponse>  {

    final ProfileManager profileFragment;
    final PersonalDetailsFragment statusReceiver;

    ProfileImageUploadCallback(ProfileManager profileFragment, PersonalDetailsFragment statusReceiver){
        this.profileFragment = profileFragment;
        this.statusReceiver = statusReceiver;
    }

    @Override
    public void onResponse(retrofit2.Call<AppStatusResponse> call, retrofit2.Response<AppStatusResponse> response) {
        // Only an HTTP 2xx whose body status is "SUCCESS" counts as uploaded.
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")){
            statusReceiver.onImageUploaded(true);
        }else {
            // The receiver learns of the failure before any UI is built, so it is told even when
            // the dialog code below throws.
            statusReceiver.onImageUploaded(false);
            try {
                if(response.body() != null) {
                    // A dialog appears only for the "ERROR" status. Other non-success statuses in
                    // a body end here without any message.
                    if (response.body().getStatusCode().equals("ERROR")) {
                        AlertDialog nameDialog = new AlertDialog.Builder(profileFragment.context).create();
                        nameDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + profileFragment.context.getResources().getString(R.string.app_error) + "</font>"));
                        nameDialog.setCancelable(true);
                        nameDialog.setCanceledOnTouchOutside(true);
                        nameDialog.setMessage(response.body().getStatusDesc());
                        // Pressing OK is handled by an AppStatusDismissListener that holds this
                        // callback.
                        nameDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new AppStatusDismissListener(this));
                        nameDialog.show();
                        // The views exist only once show() has run, which is why the typeface is
                        // applied after it.
                        TextView textView = (TextView) nameDialog.getWindow().findViewById(android.R.id.message);
                        textView.setTypeface(Typeface.create(((GlobalClass) profileFragment.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                        // The alert title has no public id constant, so it is looked up by its
                        // name "alertTitle" in the android package.
                        int textViewId = profileFragment.context.getResources().getIdentifier("alertTitle", "id", "android");
                        TextView tv = (TextView) nameDialog.getWindow().findViewById(textViewId);
                        tv.setTypeface(Typeface.create(((GlobalClass) profileFragment.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    }
                }else{
                    if(response.errorBody() != null) {
                        // Reading errorBody().string() consumes the error stream, so it can be
                        // read only once per response.
                        Log.d("MYCHECK", response.errorBody().string());
                    }
                    // The toast shows the HTTP status code, for example "Error code: 500".
                    Toast.makeText(profileFragment.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<AppStatusResponse> call, Throwable t) {
        try {
            // A transport-level failure shows the error_login string and then the session expired
            // dialog.
            Toast.makeText(profileFragment.context, profileFragment.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            profileFragment.showSessionExpiredDialog();
        }catch(Exception e){
        }
    }
}
