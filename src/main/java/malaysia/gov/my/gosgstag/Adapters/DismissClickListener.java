/*
 * Dialog button handler that closes its dialog, whichever button was pressed.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
    final GalleryAlbumAdapter adapter;

    DismissClickListener(GalleryAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
