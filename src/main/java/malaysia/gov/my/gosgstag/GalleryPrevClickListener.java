/*
 * Moves the gallery fragment back one page and reloads it.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class GalleryPrevClickListener implements View.OnClickListener {

    final GalleryActivityNew.GalleryTabFragment galleryPager;

    GalleryPrevClickListener(GalleryActivityNew.GalleryTabFragment galleryPager) {
        this.galleryPager = galleryPager;
    }
    @Override
    public void onClick(View v) {
        // From page 1 nothing happens, so currentPage never drops below 1.
        if (galleryPager.currentPage - 1 >= 1) {
            galleryPager.currentPage--;
            galleryPager.loadData();
        }
    }
}
