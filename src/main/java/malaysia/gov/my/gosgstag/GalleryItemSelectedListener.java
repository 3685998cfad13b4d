/*
 * Reacts to the gallery's media-type spinner. On a selection it stores the chosen type's name and
 * code on the activity and loads that type's items. When nothing is selected it clears both values
 * to empty strings.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final GalleryActivity activity;

    GalleryItemSelectedListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        GalleryActivity galleryActivity = activity;
        galleryActivity.selectedTypeName = galleryActivity.mediaTypeAdapter.getItem(position);
        GalleryActivity galleryActivity2 = activity;
        galleryActivity2.selectedTypeCode = galleryActivity2.mediaTypeAdapter.getExtra(position);
        // Code "5" goes through loadGalleryItems. Any other code is parsed as a number and
        // truncated, so "3" or "3.0" both load type 3. A non-numeric code throws
        // NumberFormatException.
        if (activity.selectedTypeCode.equals("5")) {
            activity.loadGalleryItems(5, false, -1);
        } else
            activity.loadPageOfType((int) Double.parseDouble(activity.selectedTypeCode));

        // Recolours the spinner's displayed item to black. Any failure is ignored, such as a first
        // child that is missing or is not a TextView.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.selectedTypeName = "";
        activity.selectedTypeCode = "";
    }
}
