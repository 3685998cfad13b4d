/*
 * Dialog button handler that asks for permission to write external storage for the gallery
 * adapter's activity, whichever button is pressed; the answer reaches that activity under request
 * code 11011.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class PermissionClickListener implements DialogInterface.OnClickListener{
    final GalleryAlbumAdapter adapter;

    PermissionClickListener(GalleryAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(adapter.activity, new String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11011);
    }
}
