/*
 * Shows search results for one query in three swipeable tabs, which search as Local, Agency and
 * Global by position, and passes the user's filters to them. onCreate reads the query and starting
 * tab from the intent, wires the toolbar search field and buttons to listener classes, builds
 * SearchPagerAdapter and saves the app language as "search_lang". The adapter keeps one
 * SearchResultsFragment per tab and sets the static currentActivity that the fragments need for
 * preferences and the application context, so it must exist before any fragment view is created.
 * Filter setters only store values; applyFilters passes them to the current tab's fragment, whose
 * loadResults picks an endpoint and sends an asynchronous request.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.SearchAPIResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.Aggregation;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.GlobalItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.KeywordMap;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.RangesItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.SearchAPIPayload;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.SearchDataItem;
import retrofit2.Call;

public class SearchTabsActivity extends ThemedActivity {

    /**
     * Filter state for the open search. The setters store it, applyFilters passes it to a
     * fragment, and applyFilters(true) clears it.
     */
    private RangesItem ranges;
    private ArrayList<String> topics;
    private ArrayList<String> subTopics;
    private KeywordMap keywordMap;
    private ArrayList<String> ministries;
    private ArrayList<String> agencies;
    ArrayAdapter<String> suggestionAdapter;

    SearchPagerAdapter pagerAdapter;

    AutoCompleteTextView searchText;
    private ArrayList<String> tabTitles;
    private View searchButton;
    private View advSearchButton;

    /**
     * Set by the SearchPagerAdapter constructor and read by the static fragment class, which has
     * no outer instance to reach.
     */
    static Context currentContext;
    static Activity currentActivity;
    ViewPager viewPager;
    String searchQuery;
    /**
     * Tab index, 0 to 2, used both to select the first tab and to choose which fragment
     * applyFilters reloads.
     */
    int currentTab = 0;
    ArrayList<String> suggestionList = new ArrayList<>();
    /**
     * Default site restriction for the Global search; applyFilters(true) sets it back to this
     * value.
     */
    String siteFilter = "gov.my";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_tabs);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent thisIntent = getIntent();
        Bundle extras = thisIntent.getExtras();

        if (extras != null) {
            searchQuery = extras.getString("SEARCHSTR");

            try {
                // Bundle.getInt returns 0 when the key is missing, so a query without "CURRTAB"
                // opens the first tab.
                currentTab = extras.getInt("CURRTAB");
            } catch (Exception e) {
                currentTab = 0;
            }
        }

        tabTitles = new ArrayList<>();
        tabTitles.add(getResources().getString(R.string.tab_text_1));
        tabTitles.add(getResources().getString(R.string.tab_text_2));
        tabTitles.add(getResources().getString(R.string.tab_text_3));

        searchText = toolbar.findViewById(R.id.search_txt);
        searchText.setOnItemClickListener(new SearchSuggestionClickListener(this));

        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setVisibility(View.VISIBLE);
        searchText.setText(searchQuery);

        searchText.setOnEditorActionListener(new SearchTabsEditorListener(this));
        searchText.setOnTouchListener(new SearchTabsClearListener(this));

        searchButton = toolbar.findViewById(R.id.search_btn);
        advSearchButton = toolbar.findViewById(R.id.adv_search_btn);
        advSearchButton.setOnClickListener(new AggregationClickListener(this));

        searchButton.setOnClickListener(new SearchSubmitListener(this));

        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive, so all three fragments create
        // views and each runs its first search.
        viewPager.setOffscreenPageLimit(2);

        int language = ((GlobalClass) getApplicationContext()).getLanguage();

        SharedPreferences prefs = getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE);
        // Each time the activity opens, the search language restarts from the app language, and
        // fragments compare against this stored value.
        prefs.edit().putInt("search_lang", language).apply();

        TabLayout tabLayout = findViewById(R.id.tabs);

        // createTabView indexes tabTitles, so the TabLayout must not have more than three tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(pagerAdapter.createTabView(i));
        }

        TabLayout.Tab searchTab = tabLayout.getTabAt(currentTab);
        TextView tabTitle = searchTab.getCustomView().findViewById(R.id.tab_title);
        searchTab.select();

        viewPager.setCurrentItem(currentTab);

        // Only the initially selected tab is bold; createTabView gives every tab the normal
        // weight.
        tabTitle.setTypeface(Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.BOLD));

        // Swiping the pager updates the selected tab; tab selections are handled by
        // SearchTabListener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new SearchTabListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The setters only store values; nothing reloads until applyFilters runs.
     */
    public void setSubTopics(ArrayList<String> subTopics) {
        this.subTopics = subTopics;
    }

    public void setTopics(ArrayList<String> topics) {
        this.topics = topics;
    }

    public void setMinistries(ArrayList<String> ministries) {
        this.ministries = ministries;
    }

    void runSearch(String query) {

        GlobalClass global = (GlobalClass) SearchTabsActivity.this.getApplicationContext();

        // Suggestions are requested in the app language, not the per-tab search language, and
        // SuggestionsCallback receives the reply.
        GlobalClass.apiService.getSearchSuggestions(((GlobalClass) getApplicationContext()).getLanguage(), query).enqueue(new SuggestionsCallback(this));
    }

    public void setRanges(RangesItem ranges) {
        this.ranges = ranges;
    }

    public void setAgencies(ArrayList<String> agencies) {
        this.agencies = agencies;
    }

    public void setSiteFilter(String siteFilter) {
        this.siteFilter = siteFilter;
    }

    public void setKeywordMap(KeywordMap keywordMap) {
        this.keywordMap = keywordMap;
    }

    /**
     * With reset true, every filter goes back to its default before loading, which clears the
     * filters in effect. Only the fragment matching currentTab reloads, starting again at page 1.
     */
    public void applyFilters(boolean reset) {

        if (reset) {
            subTopics = null;
            agencies = null;
            ministries = null;
            topics = null;
            ranges = null;
            siteFilter = "gov.my";
            keywordMap = null;
        }

        // Guards against a call arriving before onCreate has built the adapter.
        if(pagerAdapter != null) {
            if (currentTab == 0) {
                pagerAdapter.localFragment.loadResults(keywordMap, topics, subTopics, ranges, ministries, agencies, siteFilter, true);
            }

            if (currentTab == 1) {
                pagerAdapter.agencyFragment.loadResults(keywordMap, topics, subTopics, ranges, ministries, agencies, siteFilter, true);
            }

            if (currentTab == 2) {
                // The Global search receives no keyword map; it uses only the query and
                // siteFilter.
                pagerAdapter.globalFragment.loadResults(null, topics, subTopics, ranges, ministries, agencies, siteFilter, true);
            }
        }
    }

    /**
     * Pairs tab positions with fragments and builds the tab header views from tabTitles.
     */
    public class SearchPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public SearchResultsFragment localFragment;
        public SearchResultsFragment agencyFragment;
        public SearchResultsFragment globalFragment;

        public SearchPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
            // Fragments read these statics in onCreateView, so they must be set here before the
            // adapter is attached to the pager.
            currentContext = SearchTabsActivity.this;
            currentActivity = SearchTabsActivity.this;

            localFragment = SearchResultsFragment.newInstance(searchQuery, 0);
            agencyFragment = SearchResultsFragment.newInstance(searchQuery, 1);
            globalFragment = SearchResultsFragment.newInstance(searchQuery, 2);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            SearchResultsFragment frag = null;
            switch (position) {
                case 0:
                    frag = localFragment;
                    break;
                case 1:
                    frag = agencyFragment;
                    break;
                case 2:
                    frag = globalFragment;
                    break;
            }

            // Positions outside 0 to 2 get a fresh instance; getCount is three, so that only
            // happens if tabTitles grows.
            if(frag == null) {
                frag = SearchResultsFragment.newInstance(searchQuery, position);
            }

            return frag;
        }

        /**
         * FragmentPagerAdapter can hand back a fragment the FragmentManager already holds, for
         * example after the activity is recreated, instead of calling getItem. Updating the fields
         * here keeps applyFilters and getAggregation pointed at the fragments actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    localFragment = (SearchResultsFragment) item;
                    break;
                case 1:
                    agencyFragment = (SearchResultsFragment) item;
                    break;
                case 2:
                    globalFragment = (SearchResultsFragment) item;
                    break;
            }
            return item;
        }

        /**
         * Returns null when the fragment has no aggregation yet or when any exception is thrown
         * while reading it.
         */
        public Aggregation getAggregation(int position) {
            Aggregation aggregation = null;
            try {
                switch (position) {
                    case 0:
                        aggregation = localFragment.getAggregation();
                        break;
                    case 1:
                        aggregation = agencyFragment.getAggregation();
                        break;
                    case 2:
                        aggregation = globalFragment.getAggregation();
                        break;
                }
            } catch (Exception e) {

            }

            return aggregation;
        }

        /**
         * Inflated without a parent; the caller attaches it as the tab's custom view.
         */
        public View createTabView(int position) {
            View v = LayoutInflater.from(SearchTabsActivity.this).inflate(R.layout.custom_tab, null);
            TextView tabTitle = v.findViewById(R.id.tab_title);
            tabTitle.setTypeface(Typeface.create(((GlobalClass) getApplicationContext()).getTypeface(), Typeface.NORMAL));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_text_size));
            tabTitle.setText(tabTitles.get(position));

            return v;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    /**
     * One tab's results. Holds its own page number, search language and copy of the filters, so
     * language changes and paging can reload without asking the activity.
     */
    public static class SearchResultsFragment extends Fragment {

        /**
         * Page numbers start at 1; lastPage is set back to -1 whenever paging restarts.
         */
        int page = 1;
        int lastPage = -1;
        /**
         * Compared with the stored "search_lang" to decide whether a reload is needed when the tab
         * becomes visible.
         */
        int language = 1;
        String siteFilter = "gov.my";

        AVLoadingIndicatorView progressIndicator;
        Button langButton;
        TextView timeText;
        ListView listView;
        LinearLayout emptyLayout;
        TextView infoText;
        private FloatingActionButton prevButton;
        private FloatingActionButton nextButton;
        private FloatingActionButton firstButton;
        private FloatingActionButton lastButton;

        ArrayList<String> topics;
        ArrayList<String> subTopics;
        RangesItem ranges;
        KeywordMap keywordMap;
        ArrayList<String> ministries;
        ArrayList<String> agencies;

        SharedPreferences prefs;
        Aggregation aggregation;

        @Override
        public void onResume() {
            super.onResume();
        }

        public Aggregation getAggregation() {
            return aggregation;
        }

        /**
         * When this tab becomes visible while resumed and "search_lang" differs from the cached
         * language, it copies the new value, relabels the button and reloads from page 1 with the
         * filters it already holds.
         */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser && this.isResumed()) {

                // If "search_lang" was never written, the app language is used as the default.
                int lang = prefs.getInt("search_lang", ((GlobalClass) currentActivity.getApplicationContext()).getLanguage());

                if (language != lang) {

                    try {
                        language = prefs.getInt("search_lang", ((GlobalClass) currentActivity.getApplicationContext()).getLanguage());
                    } catch (Exception e) {
                        language = 1;
                    }

                    if (language == 2) {
                        langButton.setText(currentActivity.getResources().getString(R.string.lang_en));
                    } else {
                        langButton.setText(currentActivity.getResources().getString(R.string.lang_ms));
                    }

                    page = 1;
                    lastPage = -1;
                    loadResults(keywordMap, topics, subTopics, ranges, ministries, agencies, siteFilter, false);
                }
            }
        }

        // returns the instance of this fragment
        public static SearchResultsFragment newInstance(String searchQuery, int position) {
            // The query and position go into the arguments bundle, which the fragment later reads
            // to pick the search type.
            SearchResultsFragment frag = new SearchResultsFragment();
            Bundle args = new Bundle();
            args.putString("search_string", searchQuery);
            args.putInt("position", position);
            frag.setArguments(args);
            return frag;
        }

        /**
         * Copies title, URL, date and description from a Global result into the common item type.
         * If an exception is thrown, the item keeps only the fields set before it; with a null
         * gItem, the item is returned empty.
         */
        SearchDataItem toSearchDataItem (GlobalItem gItem) {
            SearchDataItem dataItem = new SearchDataItem();

            try {
                dataItem.setTitle(gItem.getTitle());
                dataItem.setContent_url(gItem.getUrl());
                dataItem.setPublish_date(gItem.getDate());
                dataItem.setDescription(gItem.getDescription());
            } catch(Exception e) {

            }
            return dataItem;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Passing false skips the reload branch of the override above, which needs prefs and
            // views that are not set up yet.
            setUserVisibleHint(false);
            View rootView = inflater.inflate(R.layout.fragment_search_tabs, container, false);

            langButton = (Button) rootView.findViewById(R.id.lang_btn);

            // Depends on currentActivity having been set by the SearchPagerAdapter constructor.
            prefs = currentActivity.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE);

            Bundle passedInfo = getArguments();

            if (passedInfo.getInt("position") == 2)
                // global search, must REMOVE language toggle ..
                langButton.setVisibility(View.GONE);
            else
                // OK we need language toggle here!
                langButton.setVisibility(View.VISIBLE);

            langButton.setOnClickListener(new SearchLanguageToggleListener(this));

            try {
                language = prefs.getInt("search_lang", ((GlobalClass) currentActivity.getApplicationContext()).getLanguage());
            } catch (Exception e) {
                language = 1;
            }

            // Language 2 shows lang_en on the button; any other value, including the fallback 1,
            // shows lang_ms.
            if (language == 2) {
                langButton.setText(currentActivity.getResources().getString(R.string.lang_en));
            } else {
                langButton.setText(currentActivity.getResources().getString(R.string.lang_ms));
            }

            progressIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.progress);

            timeText = (TextView) rootView.findViewById(R.id.time_txt);
            listView = (ListView) rootView.findViewById(R.id.list_items);
            emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_lay);
            infoText = (TextView) rootView.findViewById(R.id.info);
            prevButton = rootView.findViewById(R.id.btn_prev);
            nextButton = rootView.findViewById(R.id.btn_nxt);
            firstButton = rootView.findViewById(R.id.btn_first);
            lastButton = rootView.findViewById(R.id.btn_lst);

            prevButton.setOnClickListener(new SearchPreviousPageClickListener(this));
            nextButton.setOnClickListener(new SearchNextPageClickListener(this));
            firstButton.setOnClickListener(new SearchTabClickListener(this));
            lastButton.setOnClickListener(new SearchTabsResetListener(this));

            // Each new view starts from the first page with the filters the fragment holds, which
            // are null until loadResults receives some.
            page = 1;
            lastPage = -1;

            loadResults(keywordMap, topics, subTopics, ranges, ministries, agencies, siteFilter, false);

            return rootView;
        }

        /**
         * Stores the filters first so later reloads from paging or a language change reuse them.
         * reset restarts at page 1, and the position argument chooses the search type: 0 gives
         * Local, 1 gives Agency, and any other value gives Global.
         */
        public void loadResults(KeywordMap keywordMap, ArrayList<String> topics, ArrayList<String> subTopics, RangesItem ranges, ArrayList<String> ministries, ArrayList<String> agencies, String siteFilter, boolean reset) {
            this.topics = topics;
            this.subTopics = subTopics;
            this.ranges = ranges;
            this.ministries = ministries;
            this.agencies = agencies;
            this.siteFilter = siteFilter;
            this.keywordMap = keywordMap;

            if (reset) {
                page = 1;
                lastPage = -1;
            }

            String searchType;
            if (getArguments().getInt("position") == 0) {
                searchType = "Local";
            } else if (getArguments().getInt("position") == 1) {
                searchType = "Agency";
            } else {
                searchType = "Global";
            }

            if (searchType.equals("Global")) {
                fetchTotal(searchType, getArguments().getString("search_string"), page, siteFilter);
            } else {
                // Local and Agency searches use a fixed page size of 15.
                fetchPage(searchType, getArguments().getString("search_string"), 15, page);
            }
        }

        private void fetchPage (String searchType, String searchText, int pageSize, int page) {

            progressIndicator.smoothToShow();

            // The offset is the number of results before this page; for example, page 3 with page
            // size 15 gives offset 30. The language is sent as text.
            SearchAPIPayload searchPayload = new SearchAPIPayload(searchType, searchText, pageSize, (page - 1) * pageSize, "" + language);

            // Local searches take topic, subtopic, range and keyword filters; Agency searches take
            // ministry, agency and keyword filters. Null or empty lists are left out of the
            // payload.
            if (searchType.equals("Local")) {
                if (topics != null && topics.size() > 0)
                    searchPayload.setFiltersTopics(topics);

                if (subTopics != null && subTopics.size() > 0)
                    searchPayload.setFiltersSubTopics(subTopics);

                if (ranges != null)
                    searchPayload.setFiltersRanges(ranges);

                if (keywordMap != null)
                    searchPayload.setKeywordMap(keywordMap);

            } else {
                if (ministries != null && ministries.size() > 0)
                    searchPayload.setFiltersMinistry(ministries);

                if (agencies != null && agencies.size() > 0)
                    searchPayload.setFiltersAgency(agencies);

                if (keywordMap != null)
                    searchPayload.setKeywordMap(keywordMap);
            }

            String searchURL = ((GlobalClass) currentActivity.getApplicationContext()).getSearchUrl(searchText);

            Call<SearchAPIResponse> call;

            if (searchType.equals("Local"))
                call = GlobalClass.apiService.searchContent(searchURL, searchPayload);
            else
                call = GlobalClass.apiService.searchAgencies(searchURL, searchPayload);

            // The callback receives page, page size and type so it can handle the reply for this
            // request.
            call.enqueue(new SearchResponseCallback(this, page, pageSize, searchType));
        }
        /**
         * Global search pages through the result page number alone and restricts results with
         * siteFilter instead of a payload.
         */
        private void fetchTotal(String searchType, String searchText, final int page, String siteFilter) {

            progressIndicator.smoothToShow();

            // Appends the site clause in percent-encoded form; for example, "tax" with "gov.my"
            // gives "tax%2Bsite%3Agov.my".
            String searchQuery = searchText + "%2Bsite%3A" + siteFilter;

            GlobalClass.apiService.searchGlobal(searchQuery, "" + page).enqueue(new GlobalSearchCallback(this, page, searchType));
        }

    }
}
