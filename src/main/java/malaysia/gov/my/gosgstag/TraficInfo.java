/*
 * Shows road traffic on a map. The user picks a city, the city's roads are loaded through API
 * callbacks, and a chosen street's marker is focused before a traffic projection is requested for
 * it. Cities load as soon as the activity is created, but the city spinner stays disabled until
 * the map is ready. Marker data lives in parallel lists: markerItems holds marker options titled
 * "street###state", shownMarkers holds the markers now on the map, and the size of
 * trafficMarkerOptions sets how many entries focusMarker scans. mapView must receive the
 * activity's lifecycle calls.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.StreetTrafficResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.TrafficCitiesResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.TrafficRoadsResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo.TrafficPredPayload;
import malaysia.gov.my.gosgstag.Adapters.AutoCompleteAdapter;
import malaysia.gov.my.gosgstag.Adapters.SnippetInfoAdapter;

public class TraficInfo extends BaseActivity implements OnMapReadyCallback {

    /**
     * Embedded map; the activity forwards its onCreate, onResume, onPause, onLowMemory and
     * onDestroy calls to it.
     */
    private MapView mapView;

    AutoCompleteAdapter searchAdapter;

    GoogleMap googleMap;
    LinearLayout projectionLayout;
    AutoCompleteTextView searchText;
    Spinner citySpinner;
    EditText streetNameEdit;
    AVLoadingIndicatorView progressIndicator;

    TextView errorLabel;
    View currProjView, oneProjView, twoProjView, threeProjView;

    HintArrayAdapter hintAdapter;

    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<String> placeNames = new ArrayList<>();
    /**
     * Road polylines. focusMarker uses the size of this list as the number of markerItems entries
     * to scan, so the two lists must stay the same length.
     */
    ArrayList<com.google.android.gms.maps.model.Polyline> trafficMarkerOptions = new ArrayList<>();
    /**
     * Marker options kept for later focusing; the text after "###" in each title is passed on as
     * trafficState to loadStreetTraffic.
     */
    ArrayList<MarkerOptions> markerItems = new ArrayList<>();
    /**
     * Markers actually added to the map, tracked so that clearMarkers can remove them.
     */
    ArrayList<Marker> shownMarkers = new ArrayList<>();

    /**
     * Location sent with every street projection request.
     */
    String defaultLocation = "Kuala Lumpur, Putrajaya dan Selangor (Lembah Klang)";
    /**
     * Set to true whenever loadStreetTraffic starts a request; nothing in this class sets it back.
     */
    boolean streetSearchActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trafic_info);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        projectionLayout = findViewById(R.id.projection);
        errorLabel = findViewById(R.id.error_lbl);
        currProjView = findViewById(R.id.curr_proj);
        oneProjView = findViewById(R.id.one_proj);
        twoProjView = findViewById(R.id.two_proj);
        threeProjView = findViewById(R.id.three_proj);
        streetNameEdit = findViewById(R.id.street_name);
        projectionLayout.setVisibility(View.GONE);
        progressIndicator = findViewById(R.id.progress);
        progressIndicator.setVisibility(View.GONE);
        searchText = findViewById(R.id.search_txt);
        // The search box and city spinner start disabled; the spinner is enabled in onMapReady.
        searchText.setEnabled(false);
        citySpinner = findViewById(R.id.city_spin);
        citySpinner.setEnabled(false);
        // Suggestions appear after a single typed character.
        searchText.setThreshold(1);
        searchText.setOnTouchListener(new ClearTextTouchListener(TraficInfo.this));
        searchText.setOnItemClickListener(new SuggestionItemClickListener(this));
        // Cities are requested before the map, so the cities reply may arrive before googleMap is
        // set.
        loadCities();
        mapView = (MapView) findViewById(R.id.map_view);
        // The saved state must reach the map's onCreate before getMapAsync is called.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    /**
     * Spinner adapter whose last list entry is kept out of the drop-down and used as hint text,
     * and whose items may carry a "#" suffix.
     */
    class HintArrayAdapter extends ArrayAdapter<String> {
        private String extraText = "";

        public HintArrayAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }

        // the last entry is shown only as the hint
        @Override
        public int getCount() {
            // Reporting one item fewer hides the hint entry, so four strings give three selectable
            // rows; the list must therefore hold at least the hint entry.
            return super.getCount() - 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            // When the hint position is drawn, its text is cleared and the hint entry is set as
            // the view's hint.
            if (position == getCount()) {
                ((TextView) view.findViewById(android.R.id.text1)).setText("");
                ((TextView) view.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
            }
            return view;
        }

        @Override
        public String getItem(int position) {
            // One leading space is removed. Text after "#" is dropped from the label and kept in
            // extraText, so "Name#7" is shown as "Name".
            String txt = super.getItem(position).replaceAll("^ ", "");

            if (txt.contains("#")) {
                String[] txtParts = txt.split("#");
                txt = txtParts[0];
                extraText = txtParts[1];
            }
            return txt;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is torn down after the activity's own onDestroy.
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home: onBackPressed(); return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        // The map resumes before the activity's own onResume runs.
        mapView.onResume();        super.onResume();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Shows the loader and queues the city request with a TrafficCitiesCallback that receives this
     * activity.
     */
    private void loadCities() {
        GlobalClass gc = (GlobalClass) getApplicationContext();

        retrofit2.Call<TrafficCitiesResponse> trafficCitiesResponseCall = GlobalClass.apiService.getTrafficCities();
        progressIndicator.setVisibility(View.VISIBLE);
        trafficCitiesResponseCall.enqueue(new TrafficCitiesCallback(TraficInfo.this));
    }

    /**
     * Removes each marker in shownMarkers from the map and hides the projection panel; the list
     * keeps its entries.
     */
    void clearMarkers() {
        for(Marker m: shownMarkers) {
            m.remove();
        }
        projectionLayout.setVisibility(View.GONE);
    }

    void loadTrafficByCity(final String cityName) {
        // An empty city name sends no request.
        if(cityName.equals("")) {
            return;
        }
        final TrafficRoadsCallback callBack = new TrafficRoadsCallback(TraficInfo.this);
        GlobalClass gc = (GlobalClass) getApplicationContext();

        retrofit2.Call<TrafficRoadsResponse> trafficResponseCall = GlobalClass.apiService.getTrafficStreets(cityName);
        progressIndicator.setVisibility(View.VISIBLE);
        trafficResponseCall.enqueue(callBack);
    }


    /**
     * Finds a street by name among the markerItems titles, shows only its marker with the info
     * window open, zooms to it and requests its projection. An unknown name shows a no-data toast
     * and clears the map.
     */
    final void focusMarker(String streetName) {
        int markerPosition = -1;

        for (int i = 0; i < trafficMarkerOptions.size(); i++) {
            // The comparison ignores case and uses only the part before "###"; the loop has no
            // break, so the last matching entry wins.
            if (markerItems.get(i).getTitle().split("###")[0].toLowerCase().equals(streetName.toLowerCase())) {
                markerPosition = i;
            }
        }

        if(markerPosition >= 0) {
            String markerDesc = markerItems.get(markerPosition).getTitle();
            // This local array shadows the markerItems field, which is why the field is reached
            // through TraficInfo.this below.
            String[] markerItems = markerDesc.split("###");
            String streetNameZ = markerItems[0];
            clearMarkers();
            Marker marker = googleMap.addMarker(TraficInfo.this.markerItems.get(markerPosition));
            marker.showInfoWindow();
            shownMarkers.add(marker);

            // Zoom level 15 centres closely on the chosen marker.
            CameraUpdate updateEvent = CameraUpdateFactory.newLatLngZoom(TraficInfo.this.markerItems.get(markerPosition).getPosition(), 15);
            googleMap.animateCamera(updateEvent);

            try {
                // A projection is requested only when the street part does not contain "null" and
                // the title splits into exactly two parts, as "Road A###red" does; otherwise the
                // panel stays hidden.
                if (!streetNameZ.toLowerCase().contains("null") && markerItems.length == 2) {
                    loadStreetTraffic(streetNameZ, markerItems[1]);
                } else {
                    projectionLayout.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {}
        }
        else {
            Toast.makeText(TraficInfo.this, getResources().getString(R.string.no_data), Toast.LENGTH_LONG).show();
            clearMarkers();
            projectionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // The camera starts at this fixed point at zoom level 4, a wide view.
        LatLng kualaLumpur = new LatLng(3.860587, 108.182307);
        UiSettings mapSettings = googleMap.getUiSettings();
        mapSettings.setZoomControlsEnabled(true);
        mapSettings.setCompassEnabled(true);
        mapSettings.setMyLocationButtonEnabled(true);
        // Marker info windows are drawn by SnippetInfoAdapter.
        googleMap.setInfoWindowAdapter(new SnippetInfoAdapter(TraficInfo.this));
        // The city spinner is enabled only once googleMap has been assigned.
        citySpinner.setEnabled(true);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(kualaLumpur, 4));
        googleMap.setOnMapClickListener(new TraficInfoMapClickListener(TraficInfo.this));
    }

    /**
     * Maps a traffic level name to a colour: "green", "yellow", "red" and "black" give the app's
     * colours, and any other name gives grey. Matching is case-sensitive, so "Red" becomes grey.
     */
    int colorForName(String name) {
        int colorIndex = -1;

        switch (name) {
            case "green": colorIndex = 0; break;
            case "yellow": colorIndex = 1; break;
            case "red": colorIndex = 2; break;
            case "black": colorIndex = 3; break;
        }

        switch (colorIndex) {
            case 0: return getResources().getColor(R.color.SeaGreen);
            case 1: return getResources().getColor(R.color.Yellow);
            case 2: return getResources().getColor(R.color.SeaRed);
            case 3: return getResources().getColor(R.color.Black);
            default: return Color.GRAY;
        }
    }

    /**
     * Requests the projection for one street at defaultLocation from the URL supplied by
     * GlobalClass; StreetTrafficCallback is given both the street and its current state.
     */
    void loadStreetTraffic(String streetName, final String trafficState) {
        streetSearchActive = true;
        TrafficPredPayload trafficPredPayload = new TrafficPredPayload(streetName, defaultLocation);
        final StreetTrafficCallback callBack = new StreetTrafficCallback(TraficInfo.this, trafficState, streetName);
        GlobalClass gc = (GlobalClass) getApplicationContext();

        retrofit2.Call<StreetTrafficResponse> trafficResponseCall = GlobalClass.apiService.predictTrafficInfo(((GlobalClass) getApplicationContext()).getTrafficInfoUrl(), trafficPredPayload);

        progressIndicator.setVisibility(View.VISIBLE);
        // The panel stays hidden with the loader showing until the reply is handled, and the
        // search box is set to the street name without reopening the suggestion list.
        projectionLayout.setVisibility(View.GONE);
        searchText.setText(streetName);
        searchText.dismissDropDown();
        trafficResponseCall.enqueue(callBack);
    }

}
