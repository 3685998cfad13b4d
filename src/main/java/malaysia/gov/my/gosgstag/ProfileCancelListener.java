/*
 * Dialog button handler that closes the dialog and finishes the profile screen with
 * RESULT_CANCELED, so the calling screen sees the profile flow as cancelled.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.DialogInterface;

class ProfileCancelListener implements DialogInterface.OnClickListener {
    final ProfileActivity activity;

    ProfileCancelListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // The result has to be set before finish() for the caller to receive it.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
