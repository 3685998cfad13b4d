/*
 * Handles location updates for the school search screen: it hides the progress view and stores the
 * newest fix in the static SchoolSearch.lastLocation. When the screen has a GPS popup pending, it
 * clears the loc_blocked preference and creates the advanced search dialog if none exists yet. It
 * then puts the fix into the dialog, enables its location button, clears the pending flag and
 * shows the dialog.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.View;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

import malaysia.gov.my.gosgstag.Helpers.AdvanceSearchDialog;

class SchoolLocationCallback extends LocationCallback {
    final SchoolSearch activity;

    SchoolLocationCallback(SchoolSearch ss) {
        activity = ss;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Progress is hidden before the null check, so it also goes away when no result arrives.
        activity.progressView.setVisibility(View.GONE);
        if (locationResult == null) {
            return;
        }

        List<Location> locationList = locationResult.getLocations();
        if (locationList.size() > 0) {
            //Currently found location
            SchoolSearch.lastLocation = locationList.get(locationList.size() - 1);
            Log.d("MYCHECK", "Latitude: " + SchoolSearch.lastLocation.getLatitude() + ", Longitude: " + SchoolSearch.lastLocation.getLongitude());

            //GPS popup handler
            if (activity.gpsPopupPending) {
                //Location retrieved
                activity.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putBoolean("loc_blocked", false).apply();
                // Both branches do the same setLocation, button update, flag reset and show. They
                // differ only in whether the dialog is first built with the fix as its starting
                // longitude and latitude.
                if (activity.advanceSearchDialog == null) {
                    //Call popup dialog and update latitude-longitude
                    activity.advanceSearchDialog = new AdvanceSearchDialog(activity, SchoolSearch.lastLocation != null ? SchoolSearch.lastLocation.getLongitude() : -1.0, SchoolSearch.lastLocation != null ? SchoolSearch.lastLocation.getLatitude() : -1.0);

                    activity.advanceSearchDialog.setLocation(SchoolSearch.lastLocation.getLongitude(), SchoolSearch.lastLocation.getLatitude());
                    activity.advanceSearchDialog.updateLocationButton(true);
                    activity.gpsPopupPending = false;
                    activity.advanceSearchDialog.show();
                } else {
                    //Update popup dialog
                    activity.advanceSearchDialog.setLocation(SchoolSearch.lastLocation.getLongitude(), SchoolSearch.lastLocation.getLatitude());
                    activity.advanceSearchDialog.updateLocationButton(true);
                    activity.gpsPopupPending = false;
                    activity.advanceSearchDialog.show();
                }
            }
        }
    }
}
