/*
 * Builds the contact screen from a footer resource passed as JSON in the MYINFO extra: a title,
 * one or two addresses with coordinates, phone, fax, e-mail and a map. onCreate parses the JSON
 * and picks footer items by id or by icon code through three lookup helpers. It also parses up to
 * two "map-marker" items into location1 and location2, which onMapReady later reads to place
 * markers and the camera. The map view is driven by hand from the activity lifecycle callbacks. If
 * the JSON cannot be read, an error dialog is shown and only the map view is set up.
 */
package malaysia.gov.my.gosgstag;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterResourceItem;
import malaysia.gov.my.gosgstag.Helpers.CustomMapView;

public class ContactUsActivity extends BaseActivity implements OnMapReadyCallback {

    private TextView titleText;
    private EditText address1Text;
    private EditText coords1Text;
    private EditText address2Text;
    private EditText coords2Text;
    private EditText telText;
    private EditText fax;
    private EditText email;

    private CustomMapView mapView;
    /**
     * Set only in onMapReady, so it stays null until the map has loaded.
     */
    GoogleMap googleMap;

    private FooterResourceItem footerResource;
    LinearLayout address2Layout;

    /**
     * Filled in onCreate from the first and second "map-marker" items. Each stays null when its
     * item is absent or its text fails to parse, and onMapReady then skips that marker.
     */
    LatLng location1;
    LatLng location2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        String jsonGeneral = "";
        if (extras != null) {
            jsonGeneral = extras.getString("MYINFO");
        }
        Gson gson = new Gson();
        try {
            footerResource = gson.fromJson(jsonGeneral, FooterResourceItem.class);
            // Gson can return null instead of throwing, so a null result is turned into an
            // exception and takes the same error-dialog path as a parse failure.
            if (footerResource == null) {
                throw new IllegalStateException("No footer resource");
            }
        } catch (Exception e) {
            //Show error message
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getResources().getString(R.string.error_title));
            builder.setMessage(this.getResources().getString(R.string.connection_error));
            builder.setTitle("");
            // The single close button hands this activity to ContactUsExitListener.
            builder.setNeutralButton(this.getResources().getString(R.string.close_btn), new ContactUsExitListener(this));

            Dialog alertDialog = builder.create();
            // Restyling the message and title with the app typeface is best effort. A missing
            // window or view only stops the styling, and the dialog stays shown.
            try {
                alertDialog.show();

                //Apply font style
                TextView textView = alertDialog.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(android.graphics.Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
                // The title view is found by the appcompat alertTitle id. A missing view ends in
                // the catch.
                int titleId = androidx.appcompat.R.id.alertTitle;
                TextView titleView = alertDialog.getWindow().findViewById(titleId);
                titleView.setTypeface(android.graphics.Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception ex) {
                //Do nothing
            }
        }
        // Even on failure the map view gets its onCreate, because onPause, onResume, onLowMemory
        // and onDestroy all call mapView without a null check.
        if (footerResource == null) {
            mapView = findViewById(R.id.map_view);
            mapView.onCreate(savedInstanceState);
            return;
        }

        ArrayList<FooterItem> mapItems = getMapMarkerItems();
        mapView = findViewById(R.id.map_view);
        try {
            // Each marker text is read as "latitude,longitude"; for example, "3.15,101.7" splits
            // into 3.15 and 101.7 and becomes LatLng(3.15, 101.7). A missing part or a non-number
            // throws before setVisibility, so the map keeps its layout visibility, and a failure
            // on the second item still leaves location1 set.
            if (mapItems.size() >= 1) {
                String[] coords1 = mapItems.get(0).getFooterContentName().split(",");
                location1 = new LatLng(Double.parseDouble(coords1[0]), Double.parseDouble(coords1[1]));
            }
            if (mapItems.size() >= 2) {
                String[] coords2 = mapItems.get(1).getFooterContentName().split(",");
                location2 = new LatLng(Double.parseDouble(coords2[0]), Double.parseDouble(coords2[1]));
            }
            mapView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            //Do nothing, map not available by default
        }
        // getMapAsync later calls onMapReady on this activity, which uses the locations parsed
        // just above.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        address2Layout = findViewById(R.id.address2_lay);

        titleText = findViewById(R.id.title_txt);
        address1Text = findViewById(R.id.address1);
        coords1Text = findViewById(R.id.coords1);
        coords1Text.setOnClickListener(new ContactUsMapClickListener(this));
        address2Text = findViewById(R.id.address2);
        coords2Text = findViewById(R.id.coords2);
        coords2Text.setOnClickListener(new ContactUsLocateClickListener(this));
        telText = findViewById(R.id.tel);
        fax = findViewById(R.id.fax);
        email = findViewById(R.id.email);

        titleText.setText(getContentNameById("1"));
        ArrayList<String> addressItems = getContentNamesByIcon("home");
        ArrayList<String> coordItems = getContentNamesByIcon("map-marker");
        // getContentNamesByIcon never returns an empty list, so get(0) is always valid and absent
        // data shows as "N/A". Each value is wrapped in an html element and read as HTML markup.
        address1Text.setText(Html.fromHtml("<html>" + addressItems.get(0) + "</html>"));
        coords1Text.setText(Html.fromHtml("<html>" + coordItems.get(0) + "</html>"));
        // The second address block is shown only when there are at least two "home" items and at
        // least two "map-marker" items. With one of either kind, the block is removed from the
        // layout.
        if (addressItems.size() > 1 && coordItems.size() > 1) {
            address2Text.setText(Html.fromHtml("<html>" + addressItems.get(1) + "</html>"));
            coords2Text.setText(Html.fromHtml("<html>" + coordItems.get(1) + "</html>"));
            address2Layout.setVisibility(View.VISIBLE);
        } else {
            address2Layout.setVisibility(View.GONE);
        }
        telText.setText(Html.fromHtml("<html>" + getContentNamesByIcon("phone").get(0) + "</html>"));
        fax.setText(Html.fromHtml("<html>" + getContentNamesByIcon("fax").get(0) + "</html>"));
        email.setText(Html.fromHtml("<html>" + getContentNamesByIcon("envelope-o").get(0) + "</html>"));

        // Link movement makes links in the HTML of these four fields tappable. The coordinate
        // fields use their own click listeners instead, and fax gets neither.
        address1Text.setMovementMethod(LinkMovementMethod.getInstance());
        address2Text.setMovementMethod(LinkMovementMethod.getInstance());
        telText.setMovementMethod(LinkMovementMethod.getInstance());
        email.setMovementMethod(LinkMovementMethod.getInstance());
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
            onBackPressed();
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
        // The map view is resumed before the activity's own onResume, and onPause pauses it after
        // super.
        mapView.onResume();
        super.onResume();
    }

    /**
     * Returns the name of the first item whose id equals itemId, or "N/A" when none matches; for
     * example, id "1" supplies the screen title.
     */
    private String getContentNameById(String itemId) {
        String contentName = "N/A";

        for (FooterItem item : footerResource.getFooterContents()) {
            if (item.getFooterContentId().equals(itemId)) {
                contentName = item.getFooterContentName();
                break;
            }
        }

        return contentName;
    }

    /**
     * Collects, in list order, the names of all items whose icon equals iconCode, skipping items
     * with a null icon. An empty result becomes a single "N/A" so that callers can always read
     * index 0.
     */
    private ArrayList<String> getContentNamesByIcon(String iconCode) {
        ArrayList<String> contentNames = new ArrayList<>();
        for (FooterItem item : footerResource.getFooterContents()) {
            if (item.getFooterContentIcon() != null && item.getFooterContentIcon().equals(iconCode)) {
                contentNames.add(item.getFooterContentName());
            }
        }
        if (contentNames.size() == 0) {
            contentNames.add("N/A");
        }

        return contentNames;
    }

    /**
     * Unlike getContentNamesByIcon, this returns the matching items themselves and can be empty.
     * onCreate reads at most the first two.
     */
    private ArrayList<FooterItem> getMapMarkerItems() {
        ArrayList<FooterItem> mapItems = new ArrayList<>();
        for (FooterItem item : footerResource.getFooterContents()) {
            if (item.getFooterContentIcon() != null && item.getFooterContentIcon().equals("map-marker")) {
                mapItems.add(item);
            }
        }

        return mapItems;
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        googleMap = map;
        // The user cannot zoom out below level 14.
        googleMap.setMinZoomPreference(14.0f);

        if (location1 != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(location1);
            Marker marker = googleMap.addMarker(markerOptions);
            marker.showInfoWindow();
        }
        if (location2 != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(location2);
            Marker marker = googleMap.addMarker(markerOptions);
            marker.showInfoWindow();
        }

        UiSettings settings = googleMap.getUiSettings();

        settings.setZoomControlsEnabled(true);
        settings.setCompassEnabled(true);
        settings.setMyLocationButtonEnabled(true);

        // The camera centres only on the first location, so a second marker can lie outside the
        // starting view.
        if (location1 != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(location1));
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
