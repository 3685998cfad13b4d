/*
 * Moves the gallery fragment forward one page and reloads it.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class GalleryNextClickListener implements View.OnClickListener {

    final GalleryActivityNew.GalleryTabFragment galleryPager;

    GalleryNextClickListener(GalleryActivityNew.GalleryTabFragment galleryPager) {
        this.galleryPager = galleryPager;
    }
    @Override
    public void onClick(View v) {
        // On the last page, for example 3 of 3, currentPage stays put and no load starts.
        if (galleryPager.currentPage + 1 <= galleryPager.totalPages) {
            galleryPager.currentPage++;
            galleryPager.loadData();
        }
    }
}
