/*
 * Jumps the gallery fragment back to page 1 and reloads it.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class GalleryFirstClickListener implements View.OnClickListener {

    final GalleryActivityNew.GalleryTabFragment galleryPager;

    GalleryFirstClickListener(GalleryActivityNew.GalleryTabFragment galleryPager) {
        this.galleryPager = galleryPager;
    }
    @Override
    public void onClick(View v) {
        // When already on page 1, the reload is skipped.
        if (galleryPager.currentPage != 1) {
            galleryPager.currentPage = 1;
            galleryPager.loadData();
        }
    }
}
