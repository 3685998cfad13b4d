/*
 * Shows one content category as swipeable tabs. onCreate parses the category from JSON in the
 * "MYINFO" intent extra and uses populateTabs to flatten it into the static tabTitles and
 * tabContents lists. It then builds a ViewPager with TabPagerAdapter and a TabLayout with custom
 * tab views. Each TabContentFragment reads those static lists along with the static categoryName
 * and activityContext, so the lists must be filled before the adapter is created. Links tapped in
 * a tab's web view open in an external viewer through LinkOpenWebViewClient.
 */
package malaysia.gov.my.gosgstag;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Iterator;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Agency;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentItem;
import malaysia.gov.my.gosgstag.Adapters.AgencyAdapter;
import malaysia.gov.my.gosgstag.Adapters.ContentAdapter;

public class ParticipationTabActivity extends ThemedActivity {
    /**
     * Set by TabPagerAdapter's constructor. Fragments use it to build their list adapters.
     */
    private static Context activityContext;
    /**
     * One title per tab, index-aligned with tabContents. getCount, getItem and the tab labels all
     * read it.
     */
    private static ArrayList<String> tabTitles;
    private static ArrayList<ArrayList<ContentItem>> tabContents;
    /**
     * Heading shown at the top of every tab's web view.
     */
    private static String categoryName = "";
    private View searchButton;
    ViewPager viewPager;
    private ParticipationTabActivity.TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_participation_tab);
        // Replaces the static lists on each creation, so entries from an earlier instance are
        // dropped before populating.
        tabTitles = new ArrayList();
        tabContents = new ArrayList();
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.searchButton = toolbar.findViewById(R.id.search_btn);
        // The search button is hidden but still gets a click listener.
        this.searchButton.setVisibility(View.GONE);
        this.searchButton.setOnClickListener(new ParticipationTabClickListener(this));
        TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);

        toolbarTitle.setVisibility(View.GONE);
        Bundle extras = this.getIntent().getExtras();
        String info = "";
        if (extras != null) {
            info = extras.getString("MYINFO");
        }

        Gson gson = new Gson();

        // If parsing or populating throws, a connection error dialog is shown instead. The pager
        // below is still built from whatever entries were added before the failure, possibly none.
        try {
            ContentCategoryResourceItem item = gson.fromJson(info, ContentCategoryResourceItem.class);
            this.populateTabs(item);
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getResources().getString(R.string.error_title));
            builder.setMessage(this.getResources().getString(R.string.connection_error));
            // This later call leaves the dialog title empty.
            builder.setTitle("");
            builder.setNegativeButton(this.getResources().getString(R.string.close_btn), new ParticipationExitListener(this));
            Dialog dialog = builder.create();

            try {
                dialog.show();
                // The appcompat dialog title id is used to apply the app typeface.
                // Failures only lose the styling, so they are ignored.
                int titleId = androidx.appcompat.R.id.alertTitle;
                ((TextView)dialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass)this.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                ((TextView)dialog.getWindow().findViewById(titleId)).setTypeface(Typeface.create(((GlobalClass)this.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception ignored) {
            }
        }

        // Must run after populateTabs, because the adapter's count and titles come from the static
        // lists.
        this.pagerAdapter = new ParticipationTabActivity.TabPagerAdapter(this.getSupportFragmentManager());
        this.viewPager = (ViewPager)this.findViewById(R.id.container);
        this.viewPager.setAdapter(this.pagerAdapter);
        TabLayout tabLayout = (TabLayout)this.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(this.viewPager);

        // Replaces each default tab label with the custom_tab view built by createTabView.
        for(int i = 0; i < tabLayout.getTabCount(); ++i) {
            tabLayout.getTabAt(i).setCustomView(this.pagerAdapter.createTabView(i));
        }

        // The first tab's title starts out bold. The guard means an empty category yields no tabs
        // and no lookup.
        if (tabLayout.getTabCount() > 0) {
            ((TextView)tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_title)).setTypeface(null, Typeface.BOLD);
        }
        tabLayout.setOnTabSelectedListener(new ParticipationTabListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * For each tab entry, adds its title to tabTitles and a new list of its contents to
     * tabContents. This keeps both lists the same length and in source order. It only appends, so
     * callers must clear the lists first, as onCreate does.
     */
    private void populateTabs(ContentCategoryResourceItem category) {
        categoryName = category.getCategoryName();
        Iterator tabIterator = category.getContentList().iterator();

        while(tabIterator.hasNext()) {
            ContentItem tab = (ContentItem)tabIterator.next();
            ArrayList contents = new ArrayList();
            Iterator contentIterator = tab.getContents().iterator();

            while(contentIterator.hasNext()) {
                ContentItem content = (ContentItem)contentIterator.next();
                contents.add(content);
            }

            tabTitles.add(tab.getTab());
            tabContents.add(contents);
        }

    }

    /**
     * Page fragment for one tab. Its position argument indexes the activity's static lists.
     */
    public static class TabContentFragment extends Fragment {
        private WebView webView;
        private ListView listView;
        private AVLoadingIndicatorView progressView;

        /**
         * With an empty body, only the title heading is written. Otherwise the body and footer
         * follow the heading, separated by line breaks.
         */
        private void loadHtml(String title, String body, String footer) {
            String html = "<html><p><h2>" + title + "</h2>";
            if (!body.equals(""))
                html = html + body + "<br/>" + footer + "<br/><br/></p></html>";
            else
                html = html + "</p></html>";

            // Installed before loading so that link clicks go through LinkOpenWebViewClient.
            LinkOpenWebViewClient client = new ParticipationTabActivity.LinkOpenWebViewClient();
            webView.setWebViewClient(client);
            // Loads the markup as UTF-8 HTML with no base URL and no history URL.
            this.webView.loadDataWithBaseURL((String)null, html, "text/html", "UTF-8", (String)null);
        }

        private void showTab(int position) {
            // Every tab's web view shows only the category name heading.
            this.loadHtml(ParticipationTabActivity.categoryName, "", "");
            ArrayList contents = (ArrayList)ParticipationTabActivity.tabContents.get(position);
            // A tab whose first entry has a content title lists its contents. Otherwise, including
            // an empty tab, the first entry's agency list is shown if it has any items, and the
            // list is hidden if it has none.
            if (contents.size() <= 0 || ((ContentItem)contents.get(0)).getContentTitle() == null) {
                ArrayList<Agency> agencies;
                if (((ArrayList)ParticipationTabActivity.tabContents.get(position)).size() > 0) {
                    agencies = ((ContentItem)((ArrayList)ParticipationTabActivity.tabContents.get(position)).get(0)).getAgencyList();
                } else {
                    agencies = null;
                }

                if (agencies != null && agencies.size() > 0) {
                    this.listView.setVisibility(View.VISIBLE);
                    AgencyAdapter agencyAdapter = new AgencyAdapter(agencies, ParticipationTabActivity.activityContext);
                    this.listView.setAdapter(agencyAdapter);
                } else {
                    this.listView.setVisibility(View.GONE);
                }
            } else {
                // In this branch the list's visibility is left as inflated.
                ContentAdapter contentAdapter = new ContentAdapter(contents, ParticipationTabActivity.activityContext);
                this.listView.setAdapter(contentAdapter);
            }

            // Hidden in every branch once the tab is filled.
            this.progressView.hide();
        }

        /**
         * Stores the title and position in the arguments bundle, which the fragment reads back
         * when its view is created.
         */
        public static ParticipationTabActivity.TabContentFragment newInstance(String title, int position) {
            ParticipationTabActivity.TabContentFragment fragment = new ParticipationTabActivity.TabContentFragment();
            Bundle args = new Bundle();
            args.putString("TAB_TITLE", title);
            args.putInt("TAB_POS", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_participation_tab, container, false);
            this.progressView = (AVLoadingIndicatorView)view.findViewById(R.id.progress);
            this.webView = (WebView)view.findViewById(R.id.webview);
            this.listView = (ListView)view.findViewById(R.id.list_items);
            Bundle args = this.getArguments();
            // Fills the views synchronously from the static lists before returning the view.
            this.showTab(args.getInt("TAB_POS"));
            return view;
        }
    }

    /**
     * Pager adapter whose page count and titles come from tabTitles. It also builds each tab's
     * custom header view.
     */
    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public TabPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
            super(fragmentManager);
            // Publishes this activity as the static context that fragments use.
            ParticipationTabActivity.activityContext = ParticipationTabActivity.this;
        }

        @Override
        public int getCount() {
            return ParticipationTabActivity.tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ParticipationTabActivity.TabContentFragment.newInstance(ParticipationTabActivity.tabTitles.get(position), position);
        }

        /**
         * Inflates custom_tab and sets the tab text size in pixels from resources. Titles longer
         * than 30 characters are cut to their first 29 characters plus "...", so a 40-character
         * title becomes 32 characters. A null title leaves the layout's default text.
         */
        public View createTabView(int position) {
            View view = LayoutInflater.from(ParticipationTabActivity.this).inflate(R.layout.custom_tab, (ViewGroup)null);
            TextView titleView = (TextView)view.findViewById(R.id.tab_title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ParticipationTabActivity.this.getResources().getDimension(R.dimen.tab_text_size));
            String title = ParticipationTabActivity.tabTitles.get(position);
            if (title != null) {
                if (title.length() > 30) {
                    title = title.substring(0, 29) + "...";
                }

                titleView.setText(title);
            }

            return view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence)ParticipationTabActivity.tabTitles.get(position);
        }
    }

    /**
     * Sends every link the web view would navigate to into an external ACTION_VIEW activity and
     * returns true, so the web view itself never loads it.
     */
    private static class LinkOpenWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String target = Uri.parse(url).getScheme() == null ? "http://" + url : url;
            view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
            return true;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            String target = Uri.parse(url).getScheme() == null ? "http://" + url : url;
            view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
            return true;
        }
    }
}
