/*
 * Opens the gallery adapter's image dialog for the picture shown in a row, passing an empty title
 * and the row's original file name; a tap does nothing while the image has no drawable.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

class DrawableClickListener implements View.OnClickListener {
    final GalleryAlbumAdapter adapter;
    final GalleryAlbumAdapter.AlbumViewHolder holder;

    DrawableClickListener(GalleryAlbumAdapter adapter, GalleryAlbumAdapter.AlbumViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.itemImage.getDrawable()!=null)
                adapter.showImageDialog(this.holder.itemImage.getDrawable(),"", this.holder.originalFileName);
    }
}
