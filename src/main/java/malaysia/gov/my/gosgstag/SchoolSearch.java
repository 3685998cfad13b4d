package malaysia.gov.my.gosgstag;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.SchoolItem;
import malaysia.gov.my.gosgstag.Adapters.SchoolAdapter;
import malaysia.gov.my.gosgstag.Helpers.AdvanceSearchDialog;
import malaysia.gov.my.gosgstag.Helpers.SchoolFilterDialog;
import malaysia.gov.my.gosgstag.Helpers.SchoolDialog;

/**
 * Searches schools page by page in one of three modes: by keyword, near a location chosen in
 * AdvanceSearchDialog, or by the filters of SchoolFilterDialog. A filter type and text narrow the
 * results of any mode, and tapping a school opens SchoolDialog.
 */
public class SchoolSearch extends ThemedActivity {

    /**
     * The newest device location, kept up to date by SchoolLocationCallback. Null until the first
     * fix arrives.
     */
    static Location lastLocation;

    EditText searchEditText;
    Button searchButton;
    TextView searchHintText;
    EditText filterEditText;
    private Spinner filterSpinner;
    FilterSpinnerAdapter filterAdapter;
    AVLoadingIndicatorView progressView;
    RecyclerView resultListView;
    TextView noResultView;
    LinearLayout resultInfoLayout;
    TextView infoText;
    LinearLayout pageLayout;
    LinearLayout resultLayout;
    View placeholderView;
    private FloatingActionButton firstButton;
    private FloatingActionButton prevButton;
    private FloatingActionButton nextButton;
    private FloatingActionButton lastButton;

    ArrayList<SchoolItem> schoolList = new ArrayList<SchoolItem>();
    SchoolAdapter schoolAdapter;
    private ArrayList<String> filterItems = new ArrayList<String>();

    int currentPage = 1;
    /**
     * Each request asks for 10 schools per page.
     */
    int pageSize = 10;
    /**
     * Stays 0 until a page count parses, and is reset to 0 if one fails to parse.
     */
    int totalPages = 0;
    /**
     * 0 keyword search, 1 location search, 2 filter search. Paging and filtering repeat the search
     * of the current mode.
     */
    int searchMode = 0;
    boolean isLoading = false;
    boolean isLastPage = false;
    /**
     * Set before the filter text is cleared in code, so DebouncedTextWatcher skips that change.
     */
    boolean needsReload = false;
    boolean skipErrorHighlight = false;
    /**
     * Set while the location dialog waits for the first location fix.
     */
    boolean gpsPopupPending = false;
    /**
     * The chosen filter type; "" means the filter text is not applied.
     */
    String selectedFilterCode = "";

    /**
     * Filters of the filter search in the order the server takes them: category, state, sector,
     * district (PPD), institution type and special education. "A" stands for any value.
     */
    String firstFilter = "A";
    String secondFilter = "A";
    String thirdFilter = "A";
    String fourthFilter = "A";
    String fifthFilter = "A";
    String sixthFilter = "A";

    /**
     * Radius in metres, category and point of the location search. The point is the map pick when
     * locationSelected is set, otherwise the device location at the time of the search.
     */
    private String radiusFilter = "";
    private String categoryFilter = "";
    private double searchLongitude = -1;
    private double searchLatitude = -1;
    private boolean locationSelected = false;

    AdvanceSearchDialog advanceSearchDialog;
    private SchoolFilterDialog filterDialog;
    private FusedLocationProviderClient locationClient;
    private SchoolLocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressView = (AVLoadingIndicatorView) findViewById(R.id.progress);
        progressView.setVisibility(View.GONE);

        searchEditText = (EditText) findViewById(R.id.search_txt);
        searchButton = (Button) findViewById(R.id.search_btn);
        searchHintText = (TextView) findViewById(R.id.msg_hint);
        searchEditText.addTextChangedListener(new SchoolSearchTextWatcher(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEditText.setOnTouchListener(new SearchFieldTouchListener(this));
        searchButton.setOnClickListener(new SchoolKeywordSearchClickListener(this));
        ImageView clearImage = (ImageView) findViewById(R.id.del_img);
        clearImage.setOnClickListener(new ClearSearchClickListener(this));

        findViewById(R.id.near_me_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNearMeSearch();
            }
        });
        findViewById(R.id.adv_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created once and then only hidden, so its selections stay for the next time.
                if (filterDialog == null) {
                    filterDialog = new SchoolFilterDialog(SchoolSearch.this);
                }
                filterDialog.show();
            }
        });

        placeholderView = findViewById(R.id.hint_lay);
        noResultView = (TextView) findViewById(R.id.no_res);
        noResultView.setVisibility(View.GONE);

        resultLayout = (LinearLayout) findViewById(R.id.result_view);
        resultLayout.setVisibility(View.GONE);
        filterEditText = (EditText) findViewById(R.id.filter_txt);
        filterEditText.addTextChangedListener(new DebouncedTextWatcher(this));

        // The prompt comes first and has no code; every other entry is "label#filter type".
        filterItems.add(getResources().getString(R.string.select_value));
        filterItems.add(getResources().getString(R.string.g8_filter_name) + "#institusi");
        filterItems.add(getResources().getString(R.string.g8_filter_code) + "#kod_institusi");
        filterItems.add(getResources().getString(R.string.g8_filter_city) + "#bandar");
        filterItems.add(getResources().getString(R.string.g8_filter_ppd) + "#ppd");
        filterItems.add(getResources().getString(R.string.g8_filter_state) + "#negeri");
        filterSpinner = (Spinner) findViewById(R.id.type_spin);
        filterAdapter = new FilterSpinnerAdapter(this, android.R.layout.simple_spinner_item, filterItems);
        filterAdapter.setDropDownViewResource(R.layout.spinner_item2);
        filterSpinner.setAdapter(filterAdapter);
        filterSpinner.setOnItemSelectedListener(new SchoolItemSelectedListener(this));

        resultInfoLayout = (LinearLayout) findViewById(R.id.header_lay);
        resultInfoLayout.setVisibility(View.GONE);
        infoText = (TextView) findViewById(R.id.info);
        pageLayout = (LinearLayout) findViewById(R.id.page_lay);
        pageLayout.setVisibility(View.GONE);
        firstButton = (FloatingActionButton) findViewById(R.id.btn_first);
        prevButton = (FloatingActionButton) findViewById(R.id.btn_prev);
        nextButton = (FloatingActionButton) findViewById(R.id.btn_nxt);
        lastButton = (FloatingActionButton) findViewById(R.id.btn_lst);
        firstButton.setOnClickListener(new SchoolSearchFirstPageListener(this));
        prevButton.setOnClickListener(new SchoolPrevPageClickListener(this));
        nextButton.setOnClickListener(new SchoolSearchNextPageListener(this));
        lastButton.setOnClickListener(new SchoolSearchClickListener(this));

        resultListView = (RecyclerView) findViewById(R.id.mlist);
        resultListView.setLayoutManager(new LinearLayoutManager(this));
        resultListView.setItemAnimator(new DefaultItemAnimator());
        schoolAdapter = new SchoolAdapter(schoolList, this);
        resultListView.setAdapter(schoolAdapter);

        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new SchoolLocationCallback(this);

        currentPage = 1;
        isLoading = false;
        isLastPage = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates stop while the screen is paused; a dialog still waiting for a fix asks again.
        if (gpsPopupPending) {
            startLocationUpdates();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        locationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Uses the focused view's window token when there is one, otherwise the decor view's. Any
     * exception is swallowed.
     */
    final void hideKeyboard() {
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
     * Called once a new search is sent from the search field.
     */
    void onSearchStarted() {
        hideKeyboard();
        placeholderView.setVisibility(View.GONE);
    }

    /**
     * Item offset of the current page, e.g. page 3 with 10 per page starts at 20.
     */
    private String pageOffset() {
        return "" + (pageSize * (currentPage - 1));
    }

    // The filter type and text go out only once a type is chosen; null leaves them off the query.
    private String filterType() {
        return selectedFilterCode.equals("") ? null : selectedFilterCode;
    }

    private String filterText() {
        return selectedFilterCode.equals("") ? null : filterEditText.getText().toString();
    }

    void searchByKeyword(String keyword, AVLoadingIndicatorView progress, boolean clearFirst) {
        searchMode = 0;
        isLoading = true;
        progress.setVisibility(View.VISIBLE);
        GlobalClass.apiService.searchSchoolsByKeyword("" + pageSize, pageOffset(), keyword, filterType(), filterText())
                .enqueue(new SchoolSearchCallback(this, clearFirst, progress));
    }

    /**
     * Searches around the point and radius of the last location search. x is the longitude and y
     * the latitude.
     */
    void searchAll(AVLoadingIndicatorView progress, boolean clearFirst) {
        searchMode = 1;
        isLoading = true;
        progress.setVisibility(View.VISIBLE);
        GlobalClass.apiService.searchSchoolsByLocation(categoryFilter, "A", "A", "A", "A", "A", "" + pageSize, pageOffset(),
                "" + searchLongitude, "" + searchLatitude, radiusFilter, filterType(), filterText())
                .enqueue(new SchoolSearchRetryCallback(this, clearFirst, progress));
    }

    /**
     * The filters are kept, so paging repeats the same search.
     */
    void searchByFilters(String category, String state, String sector, String district, String institution, String special,
                         AVLoadingIndicatorView progress, boolean clearFirst) {
        searchMode = 2;
        firstFilter = category;
        secondFilter = state;
        thirdFilter = sector;
        fourthFilter = district;
        fifthFilter = institution;
        sixthFilter = special;
        isLoading = true;
        progress.setVisibility(View.VISIBLE);
        GlobalClass.apiService.searchSchoolsByCategory(category, state, sector, district, institution, special, "" + pageSize, pageOffset(),
                filterType(), filterText())
                .enqueue(new SchoolFilterSearchCallback(this, clearFirst, progress));
    }

    /**
     * Runs the location search from AdvanceSearchDialog, starting at page 1.
     */
    public void performAdvanceSearch(String radius, String category) {
        radiusFilter = radius;
        categoryFilter = category;
        // The point is fixed now, so the device location is no longer followed.
        locationClient.removeLocationUpdates(locationCallback);
        if (!locationSelected && lastLocation != null) {
            searchLongitude = lastLocation.getLongitude();
            searchLatitude = lastLocation.getLatitude();
        }
        currentPage = 1;
        onSearchStarted();
        searchAll(progressView, true);
    }

    /**
     * Runs the filter search from SchoolFilterDialog, starting at page 1.
     */
    public void advancedSearch(String category, String state, String sector, String district, String institution, String special) {
        currentPage = 1;
        onSearchStarted();
        searchByFilters(category, state, sector, district, institution, special, progressView, true);
    }

    /**
     * Called by the reset buttons of both dialogs. It drops the filters, the chosen location and
     * the results, and shows the starting hint again.
     */
    public void resetSearch() {
        firstFilter = "A";
        secondFilter = "A";
        thirdFilter = "A";
        fourthFilter = "A";
        fifthFilter = "A";
        sixthFilter = "A";
        radiusFilter = "";
        categoryFilter = "";
        locationSelected = false;
        searchMode = 0;
        currentPage = 1;
        totalPages = 0;
        isLoading = false;
        isLastPage = false;
        schoolList.clear();
        schoolAdapter.notifyDataSetChanged();
        resultLayout.setVisibility(View.GONE);
        resultInfoLayout.setVisibility(View.GONE);
        pageLayout.setVisibility(View.GONE);
        noResultView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
    }

    /**
     * pageTotal is parsed as a double and truncated, so "3.0" gives 3. Unparseable text sets
     * totalPages to 0, but the raw text is still displayed.
     */
    void updateSchoolNumbers(String pageNumber, String pageTotal, String total) {
        try {
            totalPages = (int) Double.parseDouble(pageTotal);
        } catch (Exception ex) {
            totalPages = 0;
        }
        infoText.setText(Html.fromHtml("<html>" + this.getResources().getString(R.string.search_page) + " <b>" + pageNumber + "</b> " + this.getResources().getString(R.string.search_of) + " <b>" + pageTotal + "</b> " + this.getResources().getString(R.string.search_in) + " <b>" + total + "</b></html>"));
        infoText.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the school's details. Location results also show the searched point on the map.
     */
    public void onSchoolSelected(SchoolItem item) {
        hideKeyboard();
        if (searchMode == 1) {
            new SchoolDialog(this, this, item, searchLongitude, searchLatitude, "LOC").show();
        } else {
            new SchoolDialog(this, this, item, -1, -1, "").show();
        }
    }

    /**
     * True once a point was picked on the map; the dialog then does not fetch the device location
     * by itself.
     */
    public boolean isLocationSelected() {
        return locationSelected;
    }

    /**
     * Hands the device location to the location dialog, waiting for a first fix when there is
     * none yet. Without permission or with location turned off the dialog is told at once, so the
     * map can be used instead.
     */
    public void requestUserLocation() {
        locationSelected = false;
        if (!hasLocationPermission() || !isLocationEnabled()) {
            advanceSearchDialog.updateLocationButton(false);
            return;
        }
        if (lastLocation != null) {
            advanceSearchDialog.setLocation(lastLocation.getLongitude(), lastLocation.getLatitude());
            advanceSearchDialog.updateLocationButton(true);
        } else {
            gpsPopupPending = true;
            startLocationUpdates();
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * SchoolLocationCallback receives the fixes and opens the location dialog while
     * gpsPopupPending is set.
     */
    private void startLocationUpdates() {
        if (!hasLocationPermission()) {
            return;
        }
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        progressView.setVisibility(View.VISIBLE);
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Starts the location search: asks for the permission or for location to be turned on when
     * needed, otherwise opens the location dialog once a fix arrives. Each refusal still offers
     * picking the point on the map.
     */
    private void startNearMeSearch() {
        hideKeyboard();
        if (!hasLocationPermission()) {
            // After a refusal only the map is offered; the system would not ask again anyway.
            boolean blocked = getSharedPreferences("MySettingsPrefs", MODE_PRIVATE).getBoolean("loc_blocked", false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(blocked ? R.string.g8_location_denied : R.string.g8_location_permission));
            if (!blocked) {
                builder.setPositiveButton(getResources().getString(R.string.ok), new LocationPermissionListener(this));
            }
            builder.setNeutralButton(getResources().getString(R.string.g8_choose_on_map), new SchoolSearchDialogListener(this));
            builder.setNegativeButton(getResources().getString(R.string.close_btn), new SchoolSearchCancelListener(this));
            builder.show();
            return;
        }
        if (!isLocationEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.g8_location_off));
            builder.setPositiveButton(getResources().getString(R.string.g8_location_settings), new LocationSettingsClickListener(this));
            builder.setNeutralButton(getResources().getString(R.string.g8_choose_on_map), new SchoolSearchLocationListener(this));
            builder.setNegativeButton(getResources().getString(R.string.close_btn), new SchoolSearchCancelListener(this));
            builder.show();
            return;
        }
        gpsPopupPending = true;
        startLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1003 is the code LocationPermissionListener asks with.
        if (requestCode == 1003) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            getSharedPreferences("MySettingsPrefs", MODE_PRIVATE).edit().putBoolean("loc_blocked", !granted).apply();
            startNearMeSearch();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the code MapClickListener opens DraggableMapView with.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null) {
            searchLongitude = data.getDoubleExtra("RETLONGI", -1);
            searchLatitude = data.getDoubleExtra("RETLATI", -1);
            locationSelected = true;
            if (advanceSearchDialog != null) {
                advanceSearchDialog.setMapLocation(searchLongitude, searchLatitude);
            }
        }
    }

    // Items are "label#code"; reading an item also remembers its code. The prompt has no code.
    class FilterSpinnerAdapter extends ArrayAdapter<String> {

        private String code = "";

        FilterSpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        String getItemCode(int position) {
            getItem(position);
            return code;
        }

        @Override
        public String getItem(int position) {
            String item = super.getItem(position);
            if (item != null && item.contains("#")) {
                String[] parts = item.split("#");
                item = parts[0];
                code = parts[1];
            }
            return item;
        }
    }
}
