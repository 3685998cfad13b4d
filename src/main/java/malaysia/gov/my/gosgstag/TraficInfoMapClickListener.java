/*
 * Selects a traffic line when a map tap lands within 150 metres of any of its points. The matching
 * entry's marker replaces the shown markers, the camera zooms to it at level 15, and its street
 * traffic is loaded. Entry i of trafficMarkerOptions is paired with entry i of markerItems, and
 * only the first matching entry is handled.
 */
package malaysia.gov.my.gosgstag;

import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

class TraficInfoMapClickListener implements GoogleMap.OnMapClickListener {
    final TraficInfo trafficInfo;

    TraficInfoMapClickListener(TraficInfo ti) {
        trafficInfo = ti;
    }

    public void onMapClick(LatLng coords) {
        boolean detected = false;
        for (int i = 0; i < trafficInfo.trafficMarkerOptions.size() && !detected; i++) {
            for (LatLng target : trafficInfo.trafficMarkerOptions.get(i).getPoints()) {
                float[] results = new float[1];
                Location.distanceBetween(coords.latitude, coords.longitude, target.latitude, target.longitude, results);
                // For example, a tap 120 m from a point gives results[0] = 120 and selects that
                // entry, while 150 m or more does not.
                if (results[0] < 150.0) {
                    detected = true;
                    trafficInfo.clearMarkers();
                    Marker e = trafficInfo.googleMap.addMarker(trafficInfo.markerItems.get(i));
                    e.showInfoWindow();
                    trafficInfo.shownMarkers.add(e);
                    // Instantiates a new CameraUpdate to move the map
                    CameraUpdate newLatLng = CameraUpdateFactory.newLatLngZoom(trafficInfo.markerItems.get(i).getPosition(), 15f);
                    trafficInfo.googleMap.animateCamera(newLatLng);

                    try {
                        //Extract json content
                        String[] jsonContents = trafficInfo.markerItems.get(i).getTitle().split("###");
                        String markerJson = jsonContents[0];
                        String dataJson = jsonContents[1];

                        // Marker JSON that contains "null" in any letter case, or an active street
                        // search, hides the projection panel instead of loading.
                        if (!markerJson.toLowerCase().contains("null") && !trafficInfo.streetSearchActive) {
                            trafficInfo.loadStreetTraffic(markerJson, dataJson);
                        } else {
                            //Show default info
                            trafficInfo.projectionLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception ee) {
                        //Do nothing
                    }

                    // break ends the point loop and detected ends the outer loop, so later entries
                    // are not checked.
                    break;
                }
            }
        }
    }
}
