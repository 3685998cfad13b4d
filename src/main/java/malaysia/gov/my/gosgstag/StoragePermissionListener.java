/*
 * Dialog button handler that requests external storage write permission on the activity owned by
 * the download task's bridge, using request code 11011 so the result can be recognised.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class StoragePermissionListener implements DialogInterface.OnClickListener {
    final WebImageBridge.ImageDownloadTask downloadTask;

    StoragePermissionListener(WebImageBridge.ImageDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this.downloadTask.bridge.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 11011);
    }
}
