/*
 * On click, animates the contact screen's map camera to location2; while location2 is still null
 * the click does nothing.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ContactUsLocateClickListener implements View.OnClickListener
{
    final ContactUsActivity activity;


    ContactUsLocateClickListener(ContactUsActivity activity2)
    {
        activity = activity2;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.location2 != null)
            activity.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(activity.location2));
    }
}
