/*
 * Dialog button handler that asks for READ_EXTERNAL_STORAGE on NewFeedbackActivity with request
 * code 1101. The user's answer arrives in that activity's onRequestPermissionsResult under that
 * code.
 */
package malaysia.gov.my.gosgstag;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class FeedbackPermissionListener implements DialogInterface.OnClickListener {
    final NewFeedbackActivity activity;

    FeedbackPermissionListener(NewFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1101);
    }
}
