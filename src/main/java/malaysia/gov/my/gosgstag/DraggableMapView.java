/*
 * Lets the user pick a position by dragging one map marker and returns that position to the
 * caller. The start comes from the LONGI and LATI extras, with a fixed fallback pair when either
 * is -1.0. onMapReady places a draggable marker there, moves the camera and attaches
 * MapMarkerListener, which is given this activity. Both the up button and back return the current
 * longitude and latitude fields as RETLONGI and RETLATI with RESULT_OK.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class DraggableMapView extends BaseActivity implements OnMapReadyCallback {

    /**
     * Read by onMapReady for the marker and sent back on either exit. They are package-visible,
     * and whatever they hold at exit becomes the result.
     */
    double longitude;
    double latitude;

    LinearLayout hintLayout;
    private MapView mapView;
    private GoogleMap googleMap;
    /**
     * True only when the fallback pair was used. onMapReady then shows a wide zoom-4 view instead
     * of zooming in on the marker.
     */
    boolean useDefaultLocation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draggable_map_view);

        Bundle extras = getIntent().getExtras();
        useDefaultLocation = false;
        // Without extras, both coordinates keep their default of 0.0 and no fallback applies, so
        // the marker starts at 0,0 with zoom 14.
        if (extras != null) {
            longitude = extras.getDouble("LONGI");
            latitude = extras.getDouble("LATI");
            // A value of -1.0 in either coordinate replaces both with the fallback pair.
            if (longitude == -1.0 || latitude == -1.0) {
                //Fall back to a default location
                longitude = 101.653122;
                latitude = 3.118901;
                useDefaultLocation = true;
            }
        }

        hintLayout = findViewById(R.id.hint_lay);
        mapView = findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Drawable backArrow = toolbar.getNavigationIcon();
        // The up arrow is tinted white after the action bar has enabled it.
        backArrow.setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            //Return with result
            Intent returnIntent = new Intent();
            returnIntent.putExtra("RETLONGI", longitude);
            returnIntent.putExtra("RETLATI", latitude);
            // RESULT_OK is sent even if the marker was never moved, and then carries the starting
            // or fallback coordinates.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        googleMap = map;
        // LatLng takes latitude first, while the extras and result keys are listed longitude
        // first.
        LatLng tappingPoint = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(tappingPoint);
        markerOptions.draggable(true);
        Marker marker = googleMap.addMarker(markerOptions);
        marker.showInfoWindow();

        UiSettings settings = googleMap.getUiSettings();

        settings.setCompassEnabled(true);
        settings.setMapToolbarEnabled(true);

        if (useDefaultLocation) {
            //Malaysia
            LatLng centerPoint = new LatLng(3.860587, 108.182307);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 4));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tappingPoint, 14));
        }

        // The drag listener is attached last, after the marker and camera are in place.
        googleMap.setOnMarkerDragListener(new MapMarkerListener(this));
    }

    @Override
    public void onBackPressed() {
        //Return with result
        Intent returnIntent = new Intent();
        // Back skips super and finishes directly, after setting the same result as the up button.
        returnIntent.putExtra("RETLONGI", longitude);
        returnIntent.putExtra("RETLATI", latitude);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
