/*
 * Opens GalleryAlbumActivity for one gallery item on tap, starting it from the adapter's activity.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryListItem;
import malaysia.gov.my.gosgstag.GalleryAlbumActivity;

class AlbumOpenClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final GalleryListItem item;
    AlbumOpenClickListener(GalleryAdapter adptr, GalleryListItem galleryItem) {
        adapter = adptr;
        item = galleryItem;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, GalleryAlbumActivity.class);
        // MYTITLE and CODE carry the item's title and code. TYPE carries the adapter's mode at the
        // moment of the tap.
        i.putExtra("MYTITLE", item.getTitle());
        i.putExtra("CODE", item.getCode());
        i.putExtra("TYPE", adapter.mode);
        adapter.activity.startActivity(i);
    }
}
