/*
 * Moves the ContactUsFragment map camera to coords2 and keeps the zoom. It does this only once
 * coords2 has been set; before then, the tap does nothing.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;

class MapRecenterClickListener implements View.OnClickListener {
    final ContactUsFragment owner;

    MapRecenterClickListener(ContactUsFragment contactUsFragment) {
        owner = contactUsFragment;
    }

    @Override
    public void onClick(View v) {
        if(owner.coords2 != null){
            CameraUpdate center = CameraUpdateFactory.newLatLng(owner.coords2);
            owner.map.moveCamera(center);
        }

    }
}
