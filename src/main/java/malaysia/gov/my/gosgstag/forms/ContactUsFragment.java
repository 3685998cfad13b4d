package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterResourceItem;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.Helpers.CustomMapView;
import malaysia.gov.my.gosgstag.R;

/**
 * Contact page. It loads the footer, fills the contact fields and shows up to two map markers.
 */
public class ContactUsFragment extends Fragment implements OnMapReadyCallback {

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    GoogleMap map;

    CustomMapView mapView;

    AVLoadingIndicatorView progressView;

    FooterResourceItem contactItem;

    TextView titleText, titleText2;
    EditText coords1Field, address2Field, coords2Field, telField, faxField,
            emailField, facebookField,
            twitterField;
    private EditText portalLinkField;

    LinearLayout address2Layout;

    /**
     * Set by FooterCallback from the first two map-marker entries. Null when an entry is absent or
     * fails to parse.
     */
    LatLng coords1, coords2;

    /**
     * Returns the name of the first content with this code, or "N/A". contactItem must already be
     * set.
     */
    String findContentName(String code) {

        for (FooterItem contentItem : contactItem.getFooterContents()) {

            if (contentItem.getFooterContentCode().equals(code)) {

                return contentItem.getFooterContentName();

            }
        }

        return "N/A";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Map-marker entries in response order. Unlike getNamesByIcon, this list may be empty.
     */
    final ArrayList<FooterItem> getMarkerItems() {

        ArrayList<FooterItem> contentItems = new ArrayList<>();

        for (FooterItem contentItem : contactItem.getFooterContents()) {

            // Entries with no icon are skipped.
            if (contentItem.getFooterContentIcon() != null &&
                    contentItem.getFooterContentIcon().equals("map-marker")) {

                contentItems.add(contentItem);

            }
        }

        return contentItems;
    }

    /**
     * Names of entries with this icon, in order. Never empty: it falls back to a single "N/A", so
     * callers can take get(0).
     */
    ArrayList<String> getNamesByIcon(String icon) {
        ArrayList<String> values = new ArrayList<>();

        for (FooterItem contentItem : contactItem.getFooterContents()) {

            if (contentItem.getFooterContentIcon() != null &&
                    contentItem.getFooterContentIcon().equals(icon)) {

                values.add(contentItem.getFooterContentName());

            }
        }

        if (values.size() == 0) {
            values.add("N/A");
        }

        return values;
    }

    /**
     * Same rule as getNamesByIcon, but returns URLs; also never empty.
     */
    ArrayList<String> getUrlsByIcon(String icon) {
        ArrayList<String> values = new ArrayList<>();

        for (FooterItem contentItem : contactItem.getFooterContents()) {

            if (contentItem.getFooterContentIcon() != null &&
                    contentItem.getFooterContentIcon().equals(icon)) {

                values.add(contentItem.getFooterContentUrl());

            }
        }

        if (values.size() == 0) {
            values.add("N/A");
        }

        return values;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mapView.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

        mapView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        mapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        mapView.onLowMemory();

    }

    /**
     * Requests the footer in the current app language; FooterCallback fills the views.
     */
    private void loadFooter() {

        GlobalClass ap = (GlobalClass) getContext().getApplicationContext();
        GlobalClass.apiService.getFooter(((GlobalClass) getContext().getApplicationContext()).getLanguage())
                .enqueue(new FooterCallback(this));
    }

    /**
     * Markers are added only for coordinates that parsed.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setMinZoomPreference(14f);

        MarkerOptions markerOpt;

        if (coords1 != null) {
            markerOpt = new MarkerOptions();
            markerOpt.position(coords1);
            map.addMarker(markerOpt).showInfoWindow();
        }

        if (coords2 != null) {
            markerOpt = new MarkerOptions();
            markerOpt.position(coords2);
            map.addMarker(markerOpt).showInfoWindow();
        }

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setMapToolbarEnabled(true);

        // The camera centres on coords1 only; coords2 alone never moves it.
        if (coords1 != null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(coords1));
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);

        mapView = (CustomMapView) rootView.findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);

        progressView = (AVLoadingIndicatorView) rootView.findViewById(R.id.progress);

        address2Layout = (LinearLayout) rootView.findViewById(R.id.address2_lay);

        titleText = (TextView) rootView.findViewById(R.id.title_txt);
        titleText2 = (TextView) rootView.findViewById(R.id.title_txt2);
        coords1Field = (EditText) rootView.findViewById(R.id.coords1);
        coords1Field.setOnClickListener(new MapCenterClickListener(this));
        address2Field = (EditText) rootView.findViewById(R.id.address2);
        coords2Field = (EditText) rootView.findViewById(R.id.coords2);
        coords2Field.setOnClickListener(new MapRecenterClickListener(this));
        telField = (EditText) rootView.findViewById(R.id.tel);
        faxField = (EditText) rootView.findViewById(R.id.fax);
        emailField = (EditText) rootView.findViewById(R.id.email);
        emailField.setLinkTextColor(Color.parseColor("#00BDBB"));
        portalLinkField = (EditText) rootView.findViewById(R.id.gosg_lnk);
        portalLinkField.setText(Html.fromHtml("<font color='#00BDBB'><u>www.portal.example</u></font>"));
        facebookField = (EditText) rootView.findViewById(R.id.facebook_lnk);
        facebookField.setText(Html.fromHtml("<font color='#00BDBB'><u>" +
                getResources().getString(R.string.contact_us_facebook) +
                "</u></font>"));
        twitterField = (EditText) rootView.findViewById(R.id.twitter_lnk);
        twitterField.setText(Html.fromHtml("<font color='#00BDBB'><u>" +
                getResources().getString(R.string.contact_us_twitter) +
                "</u></font>"));

        portalLinkField.setOnClickListener(new PortalLinkClickListener(this));

        // Lets links in these fields respond to taps.
        address2Field.setMovementMethod(LinkMovementMethod.getInstance());
        telField.setMovementMethod(LinkMovementMethod.getInstance());
        emailField.setMovementMethod(LinkMovementMethod.getInstance());

        // The email field stays hidden even though FooterCallback sets its text.
        emailField.setVisibility(View.GONE);

        // Runs last, because FooterCallback writes to every field and listener assigned above.
        loadFooter();

        return rootView;
    }

}
