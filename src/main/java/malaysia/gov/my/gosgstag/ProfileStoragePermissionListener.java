/*
 * Dialog button handler that asks the system for read access to external storage for
 * ProfileActivity, using request code 1101, which comes back with the result to that activity's
 * permission callback.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class ProfileStoragePermissionListener implements DialogInterface.OnClickListener {

    final ProfileActivity activity;

    ProfileStoragePermissionListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1101);
    }
}
