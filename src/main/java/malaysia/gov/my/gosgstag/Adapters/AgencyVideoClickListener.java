/*
 * Click listener for a gallery row's agency video control: on tap it hands the item's agency video
 * URL to the adapter's openLink.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryListItem;

class AgencyVideoClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final GalleryListItem item;
    AgencyVideoClickListener(GalleryAdapter adptr, GalleryListItem galleryItem) {
        adapter = adptr;
        item = galleryItem;
    }

    @Override
    public void onClick(View v) {
        adapter.openLink(item.getAgencyVideoUrl());
    }
}
