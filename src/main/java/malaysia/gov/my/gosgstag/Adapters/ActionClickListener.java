/*
 * Click handler that passes every tap on its view to the gallery album adapter's storage
 * permission check.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final GalleryAlbumAdapter adapter;

    ActionClickListener(GalleryAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.checkStoragePermission();
    }
}
