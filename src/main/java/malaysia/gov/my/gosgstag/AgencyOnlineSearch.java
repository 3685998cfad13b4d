/*
 * Shows agency online services page by page, filtered by a first-letter spinner, a keyword box and
 * two checkboxes. Each listener is built with this activity and reads or changes its
 * package-visible fields (currentPage, searchMode, letter, filter, totalPages). The requests are
 * Retrofit calls on GlobalClass.apiService, queued with callbacks that also get this activity. The
 * searchMode string picks the endpoint: "SHOWALL" and "KEYWORD" go through searchAgencies, and any
 * other value goes through loadAgencies. onCreate binds the views and then requests the letter
 * list and page 1 of an unfiltered search.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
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

import malaysia.gov.my.gosgstag.APIDataResponse.AgencyOnlineByAgencyResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.AgencyOnlineSearchResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.AllLettersResponse;
import retrofit2.Call;

public class AgencyOnlineSearch extends ThemedActivity {

    private FloatingActionButton btnFirst, btnLast;
    private FloatingActionButton btnPrev, btnNext;
    RelativeLayout spinnerLayout, keywordLayout;
    RecyclerView recyclerView;



    Spinner letterSpinner;
    EditText searchEditText;
    TextView infoText;
    AVLoadingIndicatorView progressView;
    LinearLayout pageLayout;
    View menuButton;
    CheckBox serviceCheckBox, downloadCheckBox;
    private Button resetButton;
    PopupMenu moreMenu;

    /**
     * Starts at -1, meaning unknown; showAgencyPageInfo sets it from the server's page count, and
     * LastPageClickListener only jumps when it is above 0.
     */
    int totalPages = -1;
    /**
     * One-based page number sent with every list request; reloadResults and onCreate put it back
     * to 1.
     */
    int currentPage = 1;
    /**
     * Rows asked for per request.
     */
    int pageSize = 15;

    /**
     * Both loading flags are cleared whenever paging restarts, in onCreate and reloadResults.
     */
    boolean loadingPage = false;
    boolean loadingLetters = false;
    boolean searchPending = false;
    SplitItemAdapter adapter;
    ArrayList<String> letterList = new ArrayList<>();

    String agencyName = "";
    /**
     * Letter filter sent with every list request; empty until a letter is chosen.
     */
    String letter = "";
    TextWatcher searchWatcher;

    /**
     * "SHOWALL" and "KEYWORD" route list loads to searchAgencies; any other value routes them to
     * loadAgencies and makes loadLetters use getAgencyLetters.
     */
    String searchMode = "SHOWALL";
    /**
     * Extra filter sent with every list and letter request; reloadResults empties it before
     * reloading.
     */
    String filter = "";

    /**
     * The watcher is made here, so it already exists when onCreate attaches it to the search box.
     */
    public AgencyOnlineSearch(){
        searchWatcher = new AgencySearchTextWatcher(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_online_search);
        pageLayout = findViewById(R.id.page_lay);
        keywordLayout = findViewById(R.id.keyword_lay);
        spinnerLayout = findViewById(R.id.spinner_lay);
        // Opens in letter mode: the keyword row is hidden, and the paging row stays hidden until
        // showAgencyPageInfo shows it.
        keywordLayout.setVisibility(View.GONE);
        spinnerLayout.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.GONE);

        infoText = findViewById(R.id.info);
        letterSpinner = findViewById(R.id.letter_spin);

        btnPrev = findViewById(R.id.btn_prev);
        btnNext = findViewById(R.id.btn_nxt);
        btnFirst = findViewById(R.id.btn_first);
        btnLast = findViewById(R.id.btn_lst);
        menuButton = findViewById(R.id.menu_btn);

        menuButton.setOnClickListener(new AgencyFilterClickListener(this));

        letterSpinner.setOnItemSelectedListener(new AgencyItemSelectedListener(this));

        btnPrev.setOnClickListener(new AgencyPreviousPageListener(this));
        btnNext.setOnClickListener(new AgencyOnlineNextPageListener(this));

        btnFirst.setOnClickListener(new AgencySearchClickListener(this));
        btnLast.setOnClickListener(new LastPageClickListener(this));

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        currentPage = 1;
        loadingPage = false;
        loadingLetters = false;
        searchEditText = myToolbar.findViewById(R.id.search_txt);
        searchEditText.addTextChangedListener(searchWatcher);
        searchEditText.setOnEditorActionListener(new AgencySearchEditorListener(this));
        searchEditText.setOnTouchListener(new AgencySearchClearListener(this));
        recyclerView = findViewById(R.id.mlist);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        progressView = findViewById(R.id.progress);
        serviceCheckBox = findViewById(R.id.chk_service);
        downloadCheckBox = findViewById(R.id.chk_download);
        resetButton = findViewById(R.id.reset_btn);

        serviceCheckBox.setOnCheckedChangeListener(new AgencyOnlineSearchCheckListener(this));
        downloadCheckBox.setOnCheckedChangeListener(new DownloadFormCheckListener(this));
        resetButton.setOnClickListener(new AgencyOnlineSearchRetryListener(this));

        View searchButton = myToolbar.findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new AgencyOnlineSearchPageResetListener(this));


        // Letters load without a message, then page 1 is searched with an empty name under the
        // current empty letter and filter.
        loadLetters(false);
        searchAgencies("", progressView, true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * true does a full return to "SHOWALL": it clears both checkboxes, shows the spinner, reloads
     * letters, empties the search box and searches with no name. false keeps the mode and typed
     * text and re-fetches page 1 without the extra filter. The parameter hides the field, so the
     * field is reached through this.searchMode.
     */
    void reloadResults(boolean searchMode) {
        filter = "";
        currentPage = 1;
        loadingPage = false;
        loadingLetters = false;
        if(searchMode){
            serviceCheckBox.setChecked(false);
            downloadCheckBox.setChecked(false);
            keywordLayout.setVisibility(View.GONE);
            spinnerLayout.setVisibility(View.VISIBLE);
            this.searchMode = "SHOWALL";
            loadLetters(false);
            // setText fires searchWatcher, because TextWatcher callbacks run on programmatic text
            // changes too.
            searchEditText.setText("");
            searchAgencies("", progressView, true);
        }else{
            if(this.searchMode.equals("SHOWALL") || this.searchMode.equals("KEYWORD")){
                searchAgencies(searchEditText.getText().toString(), progressView, true);
            }else{
                loadAgencies(progressView, true);
            }
            // Letters are refreshed after a partial reload except in keyword mode.
            if(!this.searchMode.equals("KEYWORD"))loadLetters(true);
        }
    }


    /**
     * tpg is parsed as a double so "4.0" gives 4. A null or unparsable value gives -1, which turns
     * off the last-page jump. The label reads like "page 2 of 4 in 57", with the numbers in bold.
     */
    void showAgencyPageInfo(String pg, String tpg, String count){
        try{
            totalPages = (int)Double.parseDouble(tpg);
        }catch(Exception ex){
            totalPages = -1;
        };
        infoText.setText(Html.fromHtml(
                "<html>" + getResources().getString(R.string.search_page) + " <b>" + pg + "</b> " + getResources().getString(R.string.search_of) + " <b>" + tpg + "</b> " + getResources().getString(R.string.search_in) + " <b>" + count + "</b></html>"
        ));
        infoText.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Requests the current page by agency using the current letter, filter and app language. The
     * progress view is shown before the call is queued, and the callback receives that view.
     */
    void loadAgencies(AVLoadingIndicatorView progressIndicator, boolean showMessage){
        GlobalClass mApp = (GlobalClass)getApplicationContext();
        final Call<AgencyOnlineByAgencyResponse> call = GlobalClass.apiService.getAgencyOnlineByAgency(currentPage, pageSize, letter, filter, ((GlobalClass) getApplicationContext()).getLanguage());
        progressIndicator.show();
        call.enqueue(new AgencyOnlineByAgencyCallback(this, progressIndicator));
    }

    /**
     * Same paging and filters as loadAgencies, plus an agency name. The parameter hides the
     * agencyName field, so the field is not changed here.
     */
    void searchAgencies(String agencyName, AVLoadingIndicatorView progressIndicator, boolean showMessage){
        GlobalClass mApp = (GlobalClass)getApplicationContext();
        final Call<AgencyOnlineSearchResponse> call = GlobalClass.apiService.searchAgencyOnlineServices(currentPage, pageSize, agencyName, letter, filter, ((GlobalClass) getApplicationContext()).getLanguage());
        progressIndicator.show();
        call.enqueue(new AgencyOnlineSearchCallback(this, progressIndicator));
    }

    /**
     * "SHOWALL" asks for the online-service letter list; every other mode asks for the agency
     * letter list. Both use the app language and the current filter.
     */
    void loadLetters(boolean showMessage) {
        Call<AllLettersResponse> call;
        if(this.searchMode.equals("SHOWALL")){
            GlobalClass mApp = (GlobalClass)getApplicationContext();
            call = GlobalClass.apiService.getOnlineServiceLetters(((GlobalClass) getApplicationContext()).getLanguage(), filter);
        }else{
            GlobalClass mApp = (GlobalClass)getApplicationContext();
            call = GlobalClass.apiService.getAgencyLetters(((GlobalClass) getApplicationContext()).getLanguage(), filter);
        }
        call.enqueue(new AllLettersCallback(this, showMessage));

    }



    /**
     * Adapter whose entries are stored as "label#code" strings.
     */
    class SplitItemAdapter extends ArrayAdapter<String> {

        /**
         * Code taken from the most recent getItem call that saw a '#'. Any later getItem call
         * overwrites it.
         */
        private String code = "";

        public SplitItemAdapter(Context context, int viewId, List<String> list){
            super(context,viewId, list);
        };

        /**
         * Calls getItem only to refresh code for this position, then returns that code.
         */
        public String getCodeAt(int pos){
            String item = getItem(pos);
            return code;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        // Items are stored as "label#code"; returns the label and remembers the code.
        @Override
        public String getItem(int pos) {
            // "Johor#J" gives label "Johor" and code "J". "A#" splits into one part, so code
            // becomes "". A bare "#" splits into no parts, so item keeps its preset "#" and code
            // becomes "#". Entries without '#' and null entries are returned unchanged, and code
            // keeps its old value.
            String item = super.getItem(pos);
            if(item !=null && item.contains("#")){
                String parts[] = item.split("#");
                item = "#";
                try{
                    item = parts[0];
                }catch(Exception ex){}
                try{
                    code = parts[1];
                }catch (Exception ex){
                    if(item.equals("#"))code = "#";
                    else code = "";
                }
            }
            return item;
        }

    }

}
