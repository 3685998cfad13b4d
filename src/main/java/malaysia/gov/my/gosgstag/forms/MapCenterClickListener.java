/*
 * Moves the ContactUsFragment map camera to coords1 and keeps the zoom. Any exception, such as
 * from a map that is still null, is caught, and the tap then does nothing.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;

class MapCenterClickListener implements View.OnClickListener {
    final ContactUsFragment owner;

    MapCenterClickListener(ContactUsFragment contactUsFragment) {
        owner = contactUsFragment;
    }

    @Override
    public void onClick(View v) {

            try{
                CameraUpdate center = CameraUpdateFactory.newLatLng(owner.coords1);
                owner.map.moveCamera(center);
            }catch (Exception ex){

            }

    }
}
