/*
 * On click, animates the activity's Google map camera to location1. Any exception from the call is
 * caught and ignored, and the camera stays where it was.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ContactUsMapClickListener implements View.OnClickListener {
    final ContactUsActivity activity;

    ContactUsMapClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(activity.location1));
        } catch (Exception ex) {}
    }
}
