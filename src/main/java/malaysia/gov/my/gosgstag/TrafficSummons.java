/*
 * Screen that looks up traffic summons for a user ID and vehicle number and lists them a page at a
 * time. onCreate wires the views and listeners and fills the type spinner with two "label#code"
 * entries. It then asks the PdrmRequestHelper for the user's details and an announcement.
 * showSummonResults stores the full result in allSummons and shows page 1. showPage copies the
 * current page's slice into pageSummons, the list given to the SummonAdapter, and updatePageInfo
 * rewrites the "page X of Y" text. showSummonDetails opens a dialog for one summons, and
 * showServiceUnavailable reports an unavailable service and enables the manual button.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM.SummonDetailsItem;
import malaysia.gov.my.gosgstag.Adapters.SummonAdapter;
import malaysia.gov.my.gosgstag.Helpers.PdrmRequestHelper;

public class TrafficSummons extends BaseActivity {

    RelativeLayout vehicleSearchLayout;
    LinearLayout userInfoLayout,vehicleLayout,pageLayout;
    TextView vehicleLabel;
    TrafficSummons.TypedSpinnerAdapter typeAdapter;
    AVLoadingIndicatorView progress;
    PdrmRequestHelper helper;
    SummonAdapter adapter;
    /**
     * Set by setSearchParams; it picks which availability flag showServiceUnavailable checks.
     */
    private boolean vehicleMode;
    String selectedType = "", selectedFilter = "", announcement = "";

    private Spinner typeSpinner;
    private EditText userIdInput;
    EditText vehicleIdInput;
    Button searchButton;
    private TextView totalSumText, totalAmtLabel, infoText,userIdText,userNameText,noResultView,announceText;
    private LinearLayout headerLayout, announcementsLayout;
    private FloatingActionButton prevButton, nextButton, firstButton, lastButton;
    private RecyclerView summonList;
    private View manualButton;
    /**
     * searchUserId and searchVehicleId are echoed in the result header. requestId keeps the last
     * total-amount text passed to showSummonResults.
     */
    private String searchUserId = "", searchVehicleId = "", requestId = "";
    /**
     * allSummons holds every result, numbered from 1. pageSummons holds only the current page;
     * showPage refills it in place and then notifies the adapter that was built on it.
     */
    private ArrayList<SummonDetailsItem> allSummons = new ArrayList<SummonDetailsItem>();
    ArrayList<SummonDetailsItem> pageSummons = new ArrayList<SummonDetailsItem>();
    /**
     * page is 1-based and pageSize is fixed at 5. pageCount stays -1 until updatePageInfo first
     * runs.
     */
    int page = 1, pageSize = 5, pageCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_summons);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        manualButton = toolbar.findViewById(R.id.manual_btn);
        // Stays disabled until showServiceUnavailable enables it and gives it a click listener.
        manualButton.setEnabled(false);

        headerLayout = findViewById(R.id.header_lay);
        // The header, user info and page controls start hidden; showSummonResults shows or hides
        // them depending on whether there are results.
        headerLayout.setVisibility(View.GONE);

        userInfoLayout = findViewById(R.id.user_info_lay);
        announceText = findViewById(R.id.announce_txt);
        userInfoLayout.setVisibility(View.GONE);

        userIdText = findViewById(R.id.user_id_2);
        userNameText = findViewById(R.id.user_name);
        totalSumText = findViewById(R.id.total_sum);
        totalAmtLabel = findViewById(R.id.total_amt_lbl);
        pageLayout = findViewById(R.id.page_lay);
        pageLayout.setVisibility(View.GONE);
        infoText = findViewById(R.id.info);
        prevButton = findViewById(R.id.btn_prev);
        prevButton.setOnClickListener(new TrafficSummonsPrevListener(this));
        nextButton = findViewById(R.id.btn_nxt);
        nextButton.setOnClickListener(new TrafficSummonsNextListener(this));
        firstButton = findViewById(R.id.btn_first);
        firstButton.setOnClickListener(new TrafficSummonsFirstPageListener(this));
        lastButton = findViewById(R.id.btn_lst);
        // The last-page button is wired to SummonsCountClickListener; the other three page buttons
        // have their own listeners, each given this activity.
        lastButton.setOnClickListener(new SummonsCountClickListener(this));
        summonList = findViewById(R.id.mlist);
        noResultView = findViewById(R.id.no_res);
        // Built on pageSummons, so the list only ever displays the current page.
        adapter = new SummonAdapter(pageSummons, this);
        summonList.setAdapter(adapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        summonList.setLayoutManager(mLayoutManager);
        summonList.setItemAnimator(new DefaultItemAnimator());

        progress = findViewById(R.id.progress);
        helper = new PdrmRequestHelper(this, this);
        typeSpinner = findViewById(R.id.type_spin);
        vehicleLayout = findViewById(R.id.vehicle_lay);
        vehicleSearchLayout = findViewById(R.id.linear_veh);
        vehicleLabel = findViewById(R.id.vehicle_label);
        vehicleLayout.setVisibility(View.GONE);
        userIdInput = findViewById(R.id.user_id);
        vehicleIdInput = findViewById(R.id.vehicle_id);
        searchButton = findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new SummonsSearchClickListener(this));
        // The vehicle number field gets both a touch listener and a text watcher.
        vehicleIdInput.setOnTouchListener(new VehicleNumberTouchListener(this));
        vehicleIdInput.addTextChangedListener(new VehicleNumberTextWatcher(this));
        typeSpinner.setOnItemSelectedListener(new TrafficSummonsSpinnerListener(this));

        // Each entry carries its code after '#', so the first is the info_type1 text followed by
        // "#0". TypedSpinnerAdapter strips the code before display.
        ArrayList<String> typelist = new ArrayList<String>();
        typelist.add(getResources().getString(R.string.info_type1)+"#0");
        typelist.add(getResources().getString(R.string.info_type2)+"#1");

        typeAdapter = new TrafficSummons.TypedSpinnerAdapter(this, android.R.layout.simple_spinner_item, typelist);
        typeAdapter.setDropDownViewResource(R.layout.spinner_item2);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setSelection(0);

        // Both selections are cleared after the adapter and initial selection are set.
        selectedType = "";
        selectedFilter = "";

        // The announcements area starts hidden; tapping it goes to TrafficSummonsClickListener.
        announcementsLayout = findViewById(R.id.announcements_v);
        announcementsLayout.setVisibility(View.GONE);
        announcementsLayout.setOnClickListener(new TrafficSummonsClickListener(this));
        // Loading starts only after every view and the helper exist, since the helper is built
        // with this activity.
        helper.getUserDetail(false);
        helper.fetchAnnouncement(false, "1", "52", "116");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token. With no focused view it falls
     * back to the decor view's token with HIDE_NOT_ALWAYS. Any exception is swallowed.
     */
    final void hideKeyboard() {
        try {
            View view = this.getCurrentFocus();
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } else {
                inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignored) {
        }
    }

    final void showPage() {
        // With pageSize 5 and page 3, indices 10 to 14 are copied. The loop stops early at the end
        // of allSummons, so a last page may be shorter. A page below 1 gives negative bounds; page
        // 0, for example, gives -5 to -1, and i >= 0 ends the loop at once, leaving the page
        // empty.
        int startPage = (page - 1) * pageSize;
        int endPage = page * pageSize - 1;

        pageSummons.clear();

        for (int i = startPage; i < allSummons.size() && i <= endPage && i >= 0; i++)
            pageSummons.add(allSummons.get(i));

        // The adapter is told after pageSummons is rebuilt, and updatePageInfo then recomputes
        // pageCount and makes the page controls visible.
        adapter.notifyDataSetChanged();
        updatePageInfo();
    }

    private void updatePageInfo() {
        // Dividing by pageSize * 1.0 keeps the fraction so ceil can round up: 12 summons give
        // ceil(2.4) = 3 pages, whereas integer division would give 2. With no summons pageCount is
        // 0.
        pageCount = (int) Math.ceil(allSummons.size() / (pageSize * 1.0));
        // The page number, page count and total count are wrapped in <b> tags and rendered with
        // Html.fromHtml, between the localized "page", "of" and "in" strings.
        infoText.setText(Html.fromHtml("<html>"+getResources().getString(R.string.search_page)+" <b>" + page + "</b> "+getResources().getString(R.string.search_of)+" <b>" + pageCount + "</b> "+getResources().getString(R.string.search_in)+" <b>" + allSummons.size() + "</b></html>"));
        infoText.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.VISIBLE);
    }

    public void setSearchParams(String userId, String vehicleId, boolean vehicleOnly) {
        // Stores the search values and mode for later display and for showServiceUnavailable. A
        // null userId puts an empty string in the input, and then the validation request starts.
        searchUserId = userId;
        searchVehicleId = vehicleId;
        vehicleMode = vehicleOnly;

        if (userId == null)
            userIdInput.setText("");
        else
            userIdInput.setText(userId);

        helper.fetchValidation("52");
    }

    /**
     * Numbers the summons from 1 in result order. txt holds the total amount. A new result is
     * shown from its first page.
     */
    public void showSummonResults(String txt, ArrayList<SummonDetailsItem> summons) {
        // The incoming items are renumbered 1..n in the order given and copied into allSummons,
        // which is cleared first so earlier results do not remain.
        requestId = txt;
        allSummons.clear();
        for (int i = 0; i < summons.size(); i++) {
            SummonDetailsItem e = summons.get(i);
            e.setNum(i + 1);
            allSummons.add(e);
        }

        page = 1;
        showPage();

        // With no summons, this also hides the page controls that showPage and updatePageInfo have
        // just made visible.
        if (allSummons.size() == 0) {
            noResultView.setVisibility(View.VISIBLE);
            summonList.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            pageLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.GONE);
        } else {
            userInfoLayout.setVisibility(View.VISIBLE);
            // userNameText shows the upper-cased vehicle number, and totalSumText shows how many
            // summons came back.
            userIdText.setText(": "+searchUserId);
            userNameText.setText(": "+searchVehicleId.toUpperCase());
            totalSumText.setText(": "+summons.size());
            // Removes every ".00" from the amount, so "150.00" shows as "150" while "150.50" is
            // unchanged.
            totalAmtLabel.setText(": "+txt.replaceAll("\\.00", ""));
            noResultView.setVisibility(View.GONE);
            summonList.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            updatePageInfo();
        }
    }

    /**
     * Builds a dialog from the summon_dialog layout and fills it from one summons.
     */
    public void showSummonDetails(SummonDetailsItem s) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View customContentView = LayoutInflater.from(this).inflate(R.layout.summon_dialog, null);
        // The time field splits offence_time after its first two characters, so "1435" shows as
        // "14:35". A time shorter than two characters throws StringIndexOutOfBoundsException.
        builder.setView(customContentView);

        ((EditText)customContentView.findViewById(R.id.veh_num)).setText(s.getVehicle_registration_number());
        ((EditText)customContentView.findViewById(R.id.sum_num)).setText(s.getSummons_number());
        ((EditText)customContentView.findViewById(R.id.date_time)).setText(s.getOffence_date()+" "+s.getOffence_time().substring(0,2)+":"+s.getOffence_time().substring(2));
        ((EditText)customContentView.findViewById(R.id.sum_loc)).setText(s.getOffence_location()+", "+s.getDistrict_code());
        LinearLayout infoLayout1 = customContentView.findViewById(R.id.info_lay1);
        ((EditText)customContentView.findViewById(R.id.sum_info1)).setText("i. "+s.getOffence_desc());
        ((EditText)customContentView.findViewById(R.id.sum_amt1)).setText("i. "+s.getOffence_amt().replaceAll("\\.00", ""));
        LinearLayout infoLayout2 = customContentView.findViewById(R.id.info_lay2);
        // The second and third offences each appear only when their description is non-empty, and
        // each is numbered with a Roman numeral like the first.
        if (!s.getOffence_desc2().equals("")) {
            infoLayout2.setVisibility(View.VISIBLE);
            ((EditText) customContentView.findViewById(R.id.sum_info2)).setText("ii. " + s.getOffence_desc2());
            ((EditText) customContentView.findViewById(R.id.sum_amt2)).setText("ii. " + s.getOffence_amt2().replaceAll("\\.00", ""));
        } else
            infoLayout2.setVisibility(View.GONE);
        LinearLayout infoLayout3 = customContentView.findViewById(R.id.info_lay3);
        if (!s.getOffence_desc3().equals("")) {
            infoLayout3.setVisibility(View.VISIBLE);
            ((EditText) customContentView.findViewById(R.id.sum_info3)).setText("iii. " + s.getOffence_desc3());
            ((EditText) customContentView.findViewById(R.id.sum_amt3)).setText("iii. " + s.getOffence_amt3().replaceAll("\\.00", ""));
        } else
            infoLayout3.setVisibility(View.GONE);
        LinearLayout totalLayout = customContentView.findViewById(R.id.total_lay);
        // The total row appears only when a second or third offence exists; a single offence's
        // amount already shows on its own row.
        if (s.getOffence_desc2().equals("") && s.getOffence_desc3().equals(""))
            totalLayout.setVisibility(View.GONE);
        else {
            totalLayout.setVisibility(View.VISIBLE);
            ((EditText) customContentView.findViewById(R.id.sum_total)).setText(s.getSummons_amt().replaceAll("\\.00", ""));
        }
        EditText shText = customContentView.findViewById(R.id.sum_sh);
        // sh and op show a check mark when the value is "y" in any letter case, and a minus sign
        // otherwise. A missing image URL also shows the minus sign.
        if (s.getSh().toLowerCase().equals("y"))
            shText.setText("\u2705");
        else
            shText.setText("\u2796");
        EditText opText = customContentView.findViewById(R.id.sum_op);
        if (s.getOp().toLowerCase().equals("y"))
            opText.setText("\u2705");
        else
            opText.setText("\u2796");
        EditText imgText = customContentView.findViewById(R.id.sum_img);
        if (!s.getImageUrl().equals(""))
            imgText.setText(s.getImageUrl());
        else
            imgText.setText("\u2796");
        builder.setNeutralButton(getResources().getString(R.string.done_btn), new TrafficSummonsDismissListener(this));

        Dialog dl = builder.create();
        // requestWindowFeature must be called before the dialog's content is created, so it comes
        // before show.
        dl.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dl.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        dl.show();
        // The fonts are applied after show, when the dialog's views exist. If either lookup
        // returns null, the NullPointerException lands in the empty catch and default fonts
        // remain.
        try {
            TextView textView = (TextView) dl.getWindow().findViewById(android.R.id.message);
            textView.setTypeface(Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
            int titleId = getResources().getIdentifier("alertTitle", "id", "android");
            TextView titleTV = ((TextView) dl.getWindow().findViewById(titleId));
            titleTV.setTypeface(Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
        } catch (Exception ignored) {
        }
        hideKeyboard();
    }

    public void setAnnouncement(String txt) {
        // The text is kept in announcement and rendered as HTML.
        announcement = txt;
        announceText.setText(Html.fromHtml(txt));
        announceText.setVisibility(View.VISIBLE);
    }

    public void showServiceUnavailable(boolean serviceUp, boolean userUp, boolean vehUp, String url) {
        boolean result = false;
        // In vehicle mode userUp decides, otherwise vehUp does. For example, vehicleMode true with
        // userUp false shows the dialog even when serviceUp is true.
        if ((vehicleMode && userUp) || (!vehicleMode && vehUp)) {
            result = true;
        }
        if (!serviceUp || !result) {
            // The dialog cannot be dismissed by back or an outside tap; only its close button,
            // handled by TrafficSummonsCancelListener, ends it.
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage(getResources().getString(R.string.service_cannt));

            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.close_btn), new TrafficSummonsCancelListener(this));
            // Font changes need the shown dialog's views, and a failed lookup is ignored.
            try {
                alertDialog.show();
                TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int titleId = getResources().getIdentifier("alertTitle", "id", "android");
                TextView titleTV = ((TextView) alertDialog.getWindow().findViewById(titleId));
                titleTV.setTypeface(Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception ignored) {
            }
        }
        // The manual button is enabled and given a SummonImageClickListener built with url whether
        // or not the dialog appeared.
        manualButton.setEnabled(true);
        manualButton.setOnClickListener(new SummonImageClickListener(this, url));
    }

    // Items are "label#code"; reading an item also remembers its code.
    class TypedSpinnerAdapter extends ArrayAdapter<String> {

        /**
         * Holds the code of whichever item getItem read last, so it is shared state across calls.
         */
        private String code = "";

        public TypedSpinnerAdapter(Context context, int resource, List<String> items) {
            super(context, resource, items);
        }

        /**
         * Reads the item only for getItem's side effect on code. An item without '#' leaves the
         * previous code unchanged.
         */
        public String getCode(int pos) {
            String item = this.getItem(pos);
            return code;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public String getItem(int position) {
            // Splits on '#', so "Name#1" returns "Name" and sets code to "1". ArrayAdapter also
            // calls getItem while drawing rows, so code changes during rendering, which is why
            // getCode re-reads its position. An item ending in '#' throws
            // ArrayIndexOutOfBoundsException, because split drops the empty last part.
            String type = super.getItem(position);
            if (type != null && type.contains("#")) {
                String[] items = type.split("#");
                type = items[0];
                code = items[1];
            }
            return type;
        }
    }
}
