/*
 * Handles a dialog click in ShowVideoActivity by asking for the write-storage permission.
 */
package malaysia.gov.my.gosgstag;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class WriteStoragePermissionListener implements DialogInterface.OnClickListener {
    final ShowVideoActivity activity;

    WriteStoragePermissionListener(ShowVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any dialog button triggers the request, because which is ignored. The reply comes back
        // to the activity's permission callback with request code 11011.
        ActivityCompat.requestPermissions(activity, new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                11011);
    }
}
