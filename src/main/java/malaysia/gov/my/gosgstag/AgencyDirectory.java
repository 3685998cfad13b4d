/*
 * Shows the agency directory as a paged RecyclerView list and marks a chosen entry on an embedded
 * map. Every load calls the directory search API with currentPage, pageSize, a search string, the
 * stored keyword and category, and the app language, then hands the reply to an
 * AgencyDirectoryCallback. The paging buttons, filter menu and search field are wired to separate
 * listener classes that receive this activity, and the static access methods forward to updateInfo
 * and loadAgencies. Map set-up waits for onMapReady, and the MapView is driven from the activity's
 * lifecycle methods.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.AgencyDirResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.AgencyDirItem;
import malaysia.gov.my.gosgstag.Adapters.AgencyDirAdapter;
import malaysia.gov.my.gosgstag.Adapters.MapInfoAdapter;
import malaysia.gov.my.gosgstag.Helpers.CustomMapView;
import retrofit2.Call;

public class AgencyDirectory extends ThemedActivity implements OnMapReadyCallback {

    private FloatingActionButton prevButton;
    private FloatingActionButton nextButton;
    private FloatingActionButton firstButton;
    private FloatingActionButton lastButton;
    MenuItem menuItem;
    PopupMenu popupMenu;
    View menuButton;
    /**
     * Page count from the last updateInfo call; -1 until then, or when the server's total cannot
     * be parsed.
     */
    int totalPages = -1;
    TextWatcher searchTextWatcher;
    AgencyDirAdapter agencyAdapter;
    private LinearLayout pageLayout;
    private TextView infoText;
    TextView noResultText;
    private CustomMapView mapView;
    private RecyclerView listView;
    private GoogleMap googleMap;
    AVLoadingIndicatorView progressView;
    EditText searchText;
    /**
     * 1-based page index sent with each request; reset to 1 on the first load and on every new
     * search.
     */
    int currentPage = 1;
    /**
     * Number of entries asked for in each request.
     */
    int pageSize = 15;
    boolean isBusy = false;
    boolean isSearching = false;
    private MapInfoAdapter markerAdapter;
    /**
     * Sent with every request alongside the search text; both start empty and are replaced only by
     * startSearch.
     */
    private String keyword = "";
    private String category = "";
    /**
     * The single marker on the map; showAgencyOnMap removes it before adding the next, so at most
     * one stays.
     */
    private Marker selectedMarker = null;

    /**
     * Hides the soft keyboard using the focused view's window token, or the decor view's token
     * when nothing has focus; any exception is swallowed so callers never fail here.
     */
    final void hideKeyboard(){
        try {
            View view = this.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            else
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch(Exception ex){}
    }

    /**
     * The watcher is made in the constructor so it exists before onCreate attaches it to the
     * search field.
     */
    public AgencyDirectory () {
        searchTextWatcher = new AgencySearchWatcher(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_directory);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pageLayout = (LinearLayout) findViewById(R.id.page_lay);
        noResultText = (TextView) findViewById(R.id.no_res);
        noResultText.setVisibility(View.GONE);
        pageLayout.setVisibility(View.GONE);
        infoText = (TextView) findViewById(R.id.info);
        prevButton = (FloatingActionButton) findViewById(R.id.btn_prev);
        nextButton = (FloatingActionButton) findViewById(R.id.btn_nxt);
        firstButton = (FloatingActionButton) findViewById(R.id.btn_first);
        lastButton = (FloatingActionButton) findViewById(R.id.btn_lst);
        menuButton = findViewById(R.id.menu_btn);
        menuButton.setOnClickListener(new FilterMenuClickListener(this));
        prevButton.setOnClickListener(new AgencyPrevPageListener(this));
        nextButton.setOnClickListener(new AgencyNextPageListener(this));
        firstButton.setOnClickListener(new AgencyFirstPageListener(this));
        lastButton.setOnClickListener(new AgencyLastPageListener(this));
        progressView = (AVLoadingIndicatorView) findViewById(R.id.progress);
        searchText = (EditText) findViewById(R.id.search_txt);
        searchText.addTextChangedListener(searchTextWatcher);
        searchText.setOnEditorActionListener(new AgencyDirectorySearchEditorListener(this));
        searchText.setOnTouchListener(new AgencySearchClearTouchListener(this));

        mapView = (CustomMapView) findViewById(R.id.map_view);
        // The MapView must get the saved state here; getMapAsync later calls onMapReady, and until
        // then googleMap and markerAdapter stay null.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        listView = (RecyclerView) findViewById(R.id.mlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        listView.setItemAnimator(itemAnimator);
        // The agencies field is set at its declaration, which runs before the constructor body, so
        // the list handed to the adapter is never null here.
        agencyAdapter = new AgencyDirAdapter(agencies, this);
        listView.setAdapter(agencyAdapter);

        toolbar.findViewById(R.id.search_btn).setOnClickListener(new AgencyDirectorySearchClickListener(this));

        currentPage = 1;
        isBusy = false;
        isSearching = false;

        // First load: empty search text, page 1, clearing any previous rows.
        loadAgencies("", progressView, true);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Each MapView lifecycle call is forwarded from the matching activity method, as the map
        // view requires.
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            hideKeyboard();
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

    // Static entry points to the private page-info and loading helpers
    static void accessUpdateInfo(AgencyDirectory directory, String currentPage, String pageTotal, String pageItems) {
        directory.updateInfo(currentPage, pageTotal, pageItems);
    }

    static void accessLoadAgencies(AgencyDirectory directory, String search, AVLoadingIndicatorView progress, boolean clearResults) {
        directory.loadAgencies(search, progress, clearResults);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Minimum zoom 4 stops the user zooming out past that level; the camera is then centred on
        // a fixed point.
        float zoomLevel = 4;
        this.googleMap.setMinZoomPreference(zoomLevel);
        LatLng position = new LatLng(3.860587, +108.182307);
        UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
        // 39dp of top padding, converted to pixels for this screen, is handed to the custom map
        // view together with the map.
        int topPadding = dpToPx(this, 39);
        mapView.init(this.googleMap, topPadding);
        markerAdapter = new MapInfoAdapter(this, mapView);
        this.googleMap.setInfoWindowAdapter(markerAdapter);
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel: 39dp at density 1.5 gives 58.5 +
     * 0.5 = 59.
     */
    public static int dpToPx(Context context, float valueInDp){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (valueInDp * metrics.density + 0.5f);
    }

    /**
     * Accepts either a ministry entry (AgencyDirItem) or an agency entry
     * (AgencyDirItem.agencyItem) and packs its details into the marker snippet as nine fields,
     * each followed by "###", in the order address, phone, latitude, longitude, fax, email,
     * website, Twitter, Facebook. The earlier marker is removed first, even when the new one then
     * fails.
     */
    public void showAgencyOnMap(Object object) {
        if (selectedMarker != null)
            selectedMarker.remove();
        MarkerOptions markerOptions = new MarkerOptions();
        boolean showMarker = true;
        try {
            if (object instanceof AgencyDirItem) {
                markerOptions.position(new LatLng(((AgencyDirItem) object).getMinistryLatitude(), ((AgencyDirItem) object).getMinistryLongitude()));
                markerOptions.title(((AgencyDirItem) object).getMinistryName());
                String snippet = "";
                snippet = snippet + ((AgencyDirItem) object).getMinistryAddress() + "###";
                snippet = snippet + ((AgencyDirItem) object).getMinistryPhone() + "###";
                snippet = snippet + ((AgencyDirItem) object).getMinistryLatitude() + "###";
                snippet = snippet + ((AgencyDirItem) object).getMinistryLongitude() + "###";
                snippet = snippet + ((AgencyDirItem) object).getMinistryFax() + "###";
                snippet = snippet + ((AgencyDirItem) object).getMinistryEmail() + "###";
                // Ministry entries have no website or social fields, so the literal NULL fills the
                // last three slots and both kinds keep the same nine-slot layout.
                snippet = snippet + "NULL" + "###";
                snippet = snippet + "NULL" + "###";
                snippet = snippet + "NULL" + "###";
                markerOptions.snippet(snippet);
            }
            else if (object instanceof AgencyDirItem.agencyItem) {
                markerOptions.position(new LatLng(((AgencyDirItem.agencyItem) object).getAgencyLatitude(), ((AgencyDirItem.agencyItem) object).getAgencyLongitude()));
                markerOptions.title(((AgencyDirItem.agencyItem) object).getAgencyName());
                String snippet = "";
                snippet = snippet + ((AgencyDirItem.agencyItem) object).getAgencyAddress() + "###";
                snippet = snippet + ((AgencyDirItem.agencyItem) object).getAgencyPhoneNo() + "###";
                snippet = snippet + ((AgencyDirItem.agencyItem) object).getAgencyLatitude() + "###";
                snippet = snippet + ((AgencyDirItem.agencyItem) object).getAgencyLongitude() + "###";
                snippet = snippet + ((AgencyDirItem.agencyItem) object).getAgencyFax() + "###";
                snippet = snippet + ((AgencyDirItem.agencyItem) object).getAgencyEmail() + "###";
                snippet = snippet + ((AgencyDirItem.agencyItem) object).getAgencyWebsiteUrl() + "###";
                snippet = snippet + ((AgencyDirItem.agencyItem) object).getAgencyTwitter() + "###";
                snippet = snippet + ((AgencyDirItem.agencyItem) object).getAgencyFacebook() + "###";
                markerOptions.snippet(snippet);
            }
        }
        catch(Exception ex) {
            // Any exception while reading the entry skips adding the marker.
            showMarker = false;
        }
        // Needs both the map and the info window adapter, and both exist only after onMapReady.
        if (showMarker && googleMap != null && markerAdapter != null) {
            selectedMarker = this.googleMap.addMarker(markerOptions);
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedMarker.getPosition(), 15.0F));
            selectedMarker.showInfoWindow();
            Projection projection = googleMap.getProjection();
            Point markerPoint = projection.toScreenLocation(new LatLng(selectedMarker.getPosition().latitude, selectedMarker.getPosition().longitude));
            // The camera first jumps to the marker at zoom 15 with its window open, then a target
            // is found above the marker: its screen point moved up by 30 plus half the info window
            // height. With a 200-pixel window, dy = 30 + 100 = 130, and the camera animates to the
            // point 130 pixels above the marker, so the marker sits lower and its window has room
            // above it.
            int MARKER_DIMENSION = 30;
            int dy = MARKER_DIMENSION + markerAdapter.getInfoWindow(selectedMarker).getHeight() / 2;
            LatLng markerPosition = projection.fromScreenLocation(new Point(markerPoint.x, markerPoint.y - dy));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, 15.0F));
            selectedMarker.showInfoWindow();
        }
    }

    /**
     * Holds ministry and agency entries together, hence Object; the same list is given to the list
     * adapter.
     */
    ArrayList<Object> agencies = new ArrayList<Object>();

    /**
     * Stores the new filter and reloads from page 1, clearing the list; the search text is passed
     * empty, so only keyword and category narrow the results.
     */
    public void startSearch(String keyword, String category) {
        this.keyword = keyword;
        this.category = category;
        currentPage = 1;
        isBusy = false;
        isSearching = false;
        loadAgencies("", progressView, true);
    }

    /**
     * Parses pageTotal as a double and truncates, so "4.0" gives 4 and "abc" gives -1; the label
     * shows the three values as given, in bold between localized words, and both the info text and
     * the paging bar are made visible.
     */
    void updateInfo(String currentPage, String pageTotal, String pageItems) {
        try {
            totalPages = (int) Double.parseDouble(pageTotal);
        } catch (Exception ex) {
            totalPages = -1;
        }
        infoText.setText(Html.fromHtml("<html>" + this.getResources().getString(R.string.search_page) + " <b>" + currentPage + "</b> " + this.getResources().getString(R.string.search_of) + " <b>" + pageTotal + "</b> " + this.getResources().getString(R.string.search_in) + " <b>" + pageItems + "</b></html>"));
        infoText.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the request from the present currentPage, pageSize, keyword, category and app
     * language, so callers set currentPage first. The indicator is shown before the asynchronous
     * enqueue, and AgencyDirectoryCallback gets the indicator and the clearResults flag to handle
     * the reply.
     */
    void loadAgencies(String search, AVLoadingIndicatorView progress, boolean clearResults) {
        GlobalClass globalClass = (GlobalClass) this.getApplicationContext();
        Call<AgencyDirResponse> call = null;
        call = GlobalClass.apiService.searchAgencyDirectory(currentPage,  pageSize, search, keyword, category, ((GlobalClass) this.getApplicationContext()).getLanguage());
        progress.show();
        call.enqueue(new AgencyDirectoryCallback(this, clearResults, progress));
    }
}
