/*
 * Opens GalleryAlbumActivity for one gallery item on tap. The adapter's activity serves as the
 * launching context.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryListItem;
import malaysia.gov.my.gosgstag.GalleryAlbumActivity;

class AlbumOpenAltClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final GalleryListItem item;
    AlbumOpenAltClickListener(GalleryAdapter adptr, GalleryListItem galleryItem) {
        adapter = adptr;
        item = galleryItem;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, GalleryAlbumActivity.class);
        // The extras MYTITLE, CODE and TYPE pass the item's title, the item's code and the
        // adapter's current mode to the started activity.
        i.putExtra("MYTITLE", item.getTitle());
        i.putExtra("CODE", item.getCode());
        i.putExtra("TYPE", adapter.mode);
        adapter.activity.startActivity(i);
    }
}
