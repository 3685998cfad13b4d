/*
 * Jumps the gallery fragment to its last known page and reloads it.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class GalleryLastClickListener implements View.OnClickListener {

    final GalleryActivityNew.GalleryTabFragment galleryPager;

    GalleryLastClickListener(GalleryActivityNew.GalleryTabFragment galleryPager) {
        this.galleryPager = galleryPager;
    }
    @Override
    public void onClick(View v) {
        // A totalPages of 0 means no page count has been set, so nothing loads. Being on page 7 of
        // 7 is also skipped.
        if (galleryPager.totalPages > 0 && galleryPager.currentPage != galleryPager.totalPages) {
            galleryPager.currentPage = galleryPager.totalPages;
            galleryPager.loadData();
        }
    }
}
