/*
 * Completes SchoolDialog's map once Google Maps hands over the map. It stores the map on the
 * dialog, initialises the custom map view, installs the info window adapter, and may add a yellow
 * marker for the user's selected location. It then adds the school marker, whose snippet carries
 * the info window data, and positions the camera so the opened window is in view. It reads and
 * writes dialog fields directly, so it relies on onCreate having already set mapView,
 * userLocLayout and school.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import malaysia.gov.my.gosgstag.R;

class SchoolMapCallback implements OnMapReadyCallback {
    final SchoolDialog dialog;
    final ImageView markerIcon;

    SchoolMapCallback(SchoolDialog dialog, ImageView markerIcon) {
        this.dialog = dialog;
        this.markerIcon = markerIcon;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        dialog.googleMap = googleMap;
        // The second argument is 39 dp converted to pixels for the current screen.
        dialog.mapView.init(dialog.googleMap, SchoolDialog.dpToPixels(dialog.context, 39));
        SchoolDialog.SchoolInfoWindowAdapter adapter = dialog.new SchoolInfoWindowAdapter(dialog.mapView);
        dialog.googleMap.setInfoWindowAdapter(adapter);

        // The user marker and its legend row appear only when the type is exactly "LOC" and
        // neither coordinate is still -1. Otherwise the legend row is hidden.
        if (dialog.locationType.equals("LOC") && dialog.longitude != -1 && dialog.latitude != -1) {
            dialog.userLocLayout.setVisibility(View.VISIBLE);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(dialog.latitude, dialog.longitude));
            markerOptions.title(dialog.activity.getResources().getString(R.string.selected_location));
            // The same 62 by 82 yellow bitmap that markerIcon returns for an unknown category.
            Bitmap icon = Bitmap.createScaledBitmap(((BitmapDrawable) dialog.activity.getResources().getDrawable(R.drawable.markericon_yellow)).getBitmap(), 62, 82, false);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
            dialog.googleMap.addMarker(markerOptions);
        } else {
            dialog.userLocLayout.setVisibility(View.GONE);
        }

        // The school marker is added only when both coordinate strings are non-empty. Non-numeric
        // text there would make parseDouble throw inside onMapReady.
        if (!dialog.school.getLat().equals("") && !dialog.school.getLongi().equals("")) {
            LatLng location = new LatLng(Double.parseDouble(dialog.school.getLat()), Double.parseDouble(dialog.school.getLongi()));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(location);
            markerOptions.title(dialog.school.getInstitusi());
            // address, phone, latitude and longitude, each followed by "###"
            String alpha = dialog.school.getAlamat1() + ", " + dialog.school.getBandar() + ", " + dialog.school.getNegeri() + "###";
            alpha = alpha + dialog.school.getPhone() + "###";
            alpha = alpha + dialog.school.getLat() + "###";
            alpha = alpha + dialog.school.getLongi() + "###";
            markerOptions.snippet(alpha);

            // One bitmap serves both the map marker and the legend icon in the dialog.
            Bitmap icon = dialog.markerIcon(dialog.school.getKategori());
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
            markerIcon.setImageBitmap(icon);

            Marker marker = dialog.googleMap.addMarker(markerOptions);
            // Centring on the marker first puts it at screen centre, so the projection below
            // measures from there.
            dialog.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 10));
            marker.showInfoWindow();

            // move the camera up so the info window above the marker is in view
            Projection proj = dialog.googleMap.getProjection();
            Point markerPoint = proj.toScreenLocation(new LatLng(location.latitude, location.longitude));

            // Moves the centre up by 40 pixels plus half the info window height. For example, with
            // the marker at y 600 and a window 200 pixels tall, the new centre is y 460. This
            // places the marker lower so the window above it fits. The getInfoWindow call also
            // refills the shared view.
            LatLng target = proj.fromScreenLocation(new Point(markerPoint.x, markerPoint.y - 40 - adapter.getInfoWindow(marker).getHeight() / 2));
            dialog.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 10));
            marker.showInfoWindow();
        }

        // These settings apply whether or not any marker was added.
        UiSettings mapSettings = dialog.googleMap.getUiSettings();
        mapSettings.setZoomControlsEnabled(true);
        mapSettings.setCompassEnabled(true);
        mapSettings.setMapToolbarEnabled(true);
    }
}
