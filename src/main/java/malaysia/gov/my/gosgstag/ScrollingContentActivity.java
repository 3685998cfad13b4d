/*
 * Shows content, category and publication pages in a ViewPager of WebView-based tabs. onCreate
 * reads the intent extras (a JSON payload, its type and several flags, or offline text) and fills
 * three parallel tab lists through addContentTabs or addPubTabs. TabPagerAdapter turns each list
 * entry into a ContentFragment whose arguments carry that tab's title, type and code plus the
 * flags as "true"/"false" strings. Each fragment then either renders the offline text with cached
 * images or starts a Retrofit call whose callback fills its WebView and expandable list. The
 * static appContext is set when the adapter is built and is read by the fragments. The static
 * jsBridge is replaced by each setupContent and used when a permission result arrives.
 */
package malaysia.gov.my.gosgstag;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponsePub;
import malaysia.gov.my.gosgstag.APIDataResponse.models.AgencyAppItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.BreadcrumbItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItemPub;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentItemPub;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SubCategoryItem;
import malaysia.gov.my.gosgstag.Adapters.SubCategoryAdapter;
import malaysia.gov.my.gosgstag.Helpers.ColumnListView;
import malaysia.gov.my.gosgstag.Helpers.ScrollViewEx;
import malaysia.gov.my.gosgstag.Helpers.ServiceListAdapter;
import malaysia.gov.my.gosgstag.Helpers.TouchyWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;

/**
 * Activity hosting the tabbed content screen. The tab lists must be filled before TabPagerAdapter
 * is built, because the adapter sizes its fragment cache from their length.
 */
public class ScrollingContentActivity extends ThemedActivity {

    /**
     * The pager adapter that provides a fragment for each tab.
     */
    TabPagerAdapter pagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    ViewPager viewPager;

    /**
     * Toolbar title. It shows the current tab's page title, and a click on it runs the
     * return-to-main listener.
     */
    TextView titleView;
    private ImageView shareButton;
    ImageView bookmarkButton;

    /**
     * Assigned here and never read anywhere in this class.
     */
    private String pendingText = "";
    /**
     * Set from the LIFEEVENT extra. It is passed to every fragment as a string and there picks the
     * HTML layout and whether feedback is shown.
     */
    private boolean lifeEvent = true;
    /**
     * Set from the LEAVECHILD extra. In each fragment it is one of the conditions that shows the
     * feedback layout.
     */
    private boolean leaveChild = true;
    /**
     * Set from the EPARTICIPATION extra. A fragment adds a "more" link button only when this is
     * true.
     */
    private boolean eParticipation = true;
    /**
     * When true, addContentTabs makes one CONT tab per item in the payload's content list, and the
     * bookmark button is shown whatever the type.
     */
    private boolean mergeContent = false;
    /**
     * Selects the publication path: the JSON is parsed as ContentCategoryResourceItemPub, tabs
     * come from addPubTabs and fragments call the public endpoints.
     */
    private boolean isPub = false;

    /**
     * HTML block built from the category description in merge mode. Every fragment receives it as
     * TAB_STATICCONT, so an empty value also turns off the CONT page counter.
     */
    private String categoryHtml = "";
    /**
     * Code of the tab on screen. It is set from tab 0 after setup, or from the offline code.
     */
    String currentCode = "";

    /**
     * tabTitles, tabTypes and tabCodes are parallel: index i in each describes tab i, so every add
     * must touch all three. A title may read "category###tab", which getPageTitle and
     * createTabView split.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<String> tabTypes = new ArrayList<>();
    ArrayList<String> tabCodes = new ArrayList<>();
    /**
     * Offline page packed as title, code, description and body joined by "##MYSEPARATOR##". An
     * empty string means the page is loaded online.
     */
    String offlineInfo = "";

    /**
     * Assigned nowhere in this class.
     */
    static boolean debugFlag;
    /**
     * Static link to the activity, set in the TabPagerAdapter constructor. ContentFragment uses it
     * for resources, the cache directory and the GlobalClass application object.
     */
    static Context appContext;
    /**
     * Bridge exposed to page JavaScript as "Android". Each setupContent replaces it, and
     * onRequestPermissionsResult calls saveLastImage on the latest one.
     */
    private static WebImageBridge jsBridge;


    /**
     * Builds the toolbar and bottom navigation, decodes the extras into tab lists, then attaches
     * the pager and, for some publication pages, a visible tab strip.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        String JSON = "";
        String JSON_TYPE = "";

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_content);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = toolbar.getNavigationIcon();
        // Tints the toolbar's up arrow white. getNavigationIcon is non-null here only because
        // setDisplayHomeAsUpEnabled ran just before.
        upArrow.setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);

        final BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // A single state set that is empty matches every view state, so the bottom navigation
        // icons stay white whether or not they are selected.
        final int[][] states = new int[][] {
                new int[] {}
        };
        final int[] colors = new int[] {
                Color.parseColor("#FFFFFF")
        };
        final ColorStateList navList = new ColorStateList(states, colors);
        navigation.setItemIconTintList(navList);
        navigation.setOnNavigationItemSelectedListener(new ScrollingBottomNavListener(this));

        // initialize view elements
        shareButton = (ImageView) toolbar.findViewById(R.id.share_btn);
        // The share button uses its own click listener, built around this activity.
        shareButton.setOnClickListener(new ShareContentClickListener(this));

        bookmarkButton = (ImageView) toolbar.findViewById(R.id.bookmark_btn);
        bookmarkButton.setOnClickListener(new BookmarkToggleClickListener(this));

        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setOnClickListener(new ReturnToMainClickListener(this));

        // With no extras every flag keeps its field default and JSON stays "", so parsing the
        // payload below fails and the error dialog appears.
        Bundle extras = getIntent().getExtras();
        ContentCategoryResourceItemPub pub = null;
        if(extras != null) {
            JSON = extras.getString("MYINFO");
            JSON_TYPE = extras.getString("MYTYPE");
            // Bundle.getBoolean returns false for a missing key without throwing. So when extras
            // exist, each flag is false unless the intent sets it, and the catch blocks only
            // mirror that default.
            try {
                isPub = extras.getBoolean("ISPUB");
            } catch (Exception e){
                isPub = false;
            }
            try {
                lifeEvent = extras.getBoolean("LIFEEVENT");
            } catch (Exception e){
                lifeEvent = false;
            }
            try {
                leaveChild = extras.getBoolean("LEAVECHILD");
            } catch (Exception e){
                leaveChild = false;
            }
            try {
                mergeContent = extras.getBoolean("MERGECONT");
            } catch (Exception e){
                mergeContent = false;
            }
            try {
                eParticipation = extras.getBoolean("EPARTICIPATION");
            } catch (Exception e){
                eParticipation = false;
            }

            // offline content
            try {
                // The offline branch builds the tabs right away from extras alone, and the JSON
                // parse below is skipped because offlineInfo is no longer empty.
                if (extras.getBoolean("OFFLINE", false)) {
                    String categoryCode = extras.getString("MYCODE");
                    String categoryDesc = extras.getString("MYDESC");
                    String categoryBody = extras.getString("MYCONT");
                    String categoryTitle = extras.getString("MYTITLE");
                    // Empty description or body is replaced by "." because String.split drops
                    // trailing empty strings. Keeping the field non-empty guarantees four parts
                    // when the fragment splits the text. Example: title "T", code "C", empty body
                    // gives "T##MYSEPARATOR##C##MYSEPARATOR##.##MYSEPARATOR##.".
                    offlineInfo = categoryTitle + "##MYSEPARATOR##" + categoryCode + "##MYSEPARATOR##" + (categoryDesc.length() > 0 ? categoryDesc : ".") + "##MYSEPARATOR##" + (categoryBody.length() > 0 ? categoryBody : ".");

                    titleView.setText(categoryTitle);
                    currentCode = categoryCode;
                    updateBookmarkIcon(categoryCode);

                    // contentList is null here. addContentTabs returns on its offlineInfo branch
                    // before it touches the payload.
                    addContentTabs(null, JSON_TYPE);
                } else {
                    offlineInfo = "";
                }
            } catch (Exception e) {
                offlineInfo = "";
            }
        }

        // populate the tabs contents list
        Gson gson = new Gson();
        // A non-publication page with no offline data parses the JSON into
        // ContentCategoryResourceItem. A parse failure or a payload that makes addContentTabs
        // throw leads to the error dialog.
        if(!isPub) {
            if(offlineInfo.equals("")) {
                try {
                    addContentTabs(gson.fromJson(JSON, ContentCategoryResourceItem.class), JSON_TYPE);
                } catch (Exception e){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.error_title));
                    builder.setMessage(getResources().getString(R.string.connection_error));
                    // This second setTitle call replaces the error_title set two lines above.
                    builder.setTitle("");
                    builder.setNegativeButton(getResources().getString(R.string.close_btn), new ExitDialogClickListener(this));

                    Dialog dialog = builder.create();
                    // Failures while changing the dialog fonts are swallowed, so the dialog still
                    // appears with the default typeface.
                    try {
                        dialog.show();
                        ((TextView)dialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));

                        int alertDialogId = androidx.appcompat.R.id.alertTitle;
                        TextView tvTitle = (TextView)dialog.getWindow().findViewById(alertDialogId);
                        tvTitle.setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    } catch (Exception f){

                    }
                }
            }
        } else {
            try {
                // Publication payloads are parsed into ContentCategoryResourceItemPub. pub is kept
                // because the tab-strip check further down reads its category name.
                pub = gson.fromJson(JSON, ContentCategoryResourceItemPub.class);
                addPubTabs(pub, JSON_TYPE);
            } catch (Exception e){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.error_title));
                builder.setMessage(getResources().getString(R.string.connection_error));
                builder.setTitle("");
                // The publication error dialog uses ScrollingExitDialogListener for its close
                // button, not the ExitDialogClickListener used above.
                builder.setNegativeButton(getResources().getString(R.string.close_btn), new ScrollingExitDialogListener(this));

                Dialog dialog = builder.create();
                try {
                    dialog.show();
                    ((TextView)dialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));

                    int alertDialogId = androidx.appcompat.R.id.alertTitle;
                    TextView tvTitle = (TextView)dialog.getWindow().findViewById(alertDialogId);
                    tvTitle.setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));
                } catch (Exception f){

                }
            }
        }

        // The bookmark button is shown only for non-publication pages whose type is CONT or that
        // are in merge mode. Publication pages never show it.
        if(!isPub) {
            if (!JSON_TYPE.equals("CONT") && !mergeContent) {
                bookmarkButton.setVisibility(View.GONE);
            } else {
                bookmarkButton.setVisibility(View.VISIBLE);
            }
        } else {
            bookmarkButton.setVisibility(View.GONE);
        }

        // Create the adapter that will return a fragment for each tab.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        // With no tabs, for example after the error dialog, setup stops here. The title, bookmark
        // and tab strip are then left untouched.
        if (pagerAdapter.getCount() == 0) {
            return;
        }
        // The toolbar shows the part of tab 0's title before "###", and the bookmark icon reflects
        // tab 0's code.
        titleView.setText(pagerAdapter.getPageTitle(0));
        currentCode = pagerAdapter.getTabCode(0);
        updateBookmarkIcon(pagerAdapter.getTabCode(0));

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab strip starts hidden, so only the publication case below ever shows it.
        tabLayout.setVisibility(View.GONE);
        viewPager.addOnPageChangeListener(new ContentPageChangeListener(this));

        // The strip is shown only for publication pages that are not CONT and whose category name
        // is none of the four listed names, in English or Malay.
        if(isPub && !JSON_TYPE.equals("CONT") && !pub.getCategoryName().equals("Publication") && !pub.getCategoryName().equals("Penerbitan") && !pub.getCategoryName().equals("Publication By Agency") && !pub.getCategoryName().equals("Penerbitan Mengikut Agensi")){
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
            // When the strip is visible, the pager is padded at top and bottom by the
            // bottom-navigation height dimension.
            viewPager.setPadding(0, (int) getResources().getDimension(R.dimen.design_bottom_navigation_height), 0, (int) getResources().getDimension(R.dimen.design_bottom_navigation_height));

            // Iterate over all tabs and set the custom view
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab =  tabLayout.getTabAt(i);
                // Each tab gets the shortened label from createTabView, which uses the part after
                // "###".
                tab.setCustomView(pagerAdapter.createTabView(i));
            }
            ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_title)).setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.BOLD));
            tabLayout.setOnTabSelectedListener(new ContentTabSelectedListener(this));
        }
    }


    /**
     * The toolbar up arrow goes through onBackPressed, so it acts like the system back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only results for request code 11011 are handled. When the first permission is granted, the
     * most recent jsBridge saves its last image; any other outcome shows the permission-denied
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 11011) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(jsBridge != null){
                    jsBridge.saveLastImage();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.permi_denied), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * WebView client shared by all content tabs. It records zoom scales on TouchyWebView and sends
     * every link to an outside app.
     */
    public static class ContentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * The first scale change stores its old scale as the view's initial scale, using -1 to
         * mean not yet set. Every change then updates the current scale. A view that is not a
         * TouchyWebView fails the cast, and the exception is ignored.
         */
        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            try {
                if(((TouchyWebView) view).getInitScale() == -1) {
                    ((TouchyWebView) view).setInitScale(oldScale);
                }
                Log.d("MYCHECK", "initScale: " + ((TouchyWebView) view).getInitScale() + ", newScale: " + newScale);
                ((TouchyWebView) view).setCurrScale(newScale);
            } catch (Exception e){

            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (Uri.parse(url).getScheme() == null){
                url = "http://" + url;
            }
            view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }

        /**
         * The same handling for the request-based callback used from API level 24. The URL is
         * taken from the request.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (Uri.parse(url).getScheme() == null){
                url = "http://" + url;
            }
            view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }

    }

    /**
     * Creates a ContentFragment for each tab position and keeps it for reuse. It reads the
     * activity's tab lists and flags when each fragment is first requested.
     */
    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * One slot per tab, null until getItem creates that tab's fragment.
         */
        ArrayList<ContentFragment> fragments = new ArrayList<>();


        public TabPagerAdapter(FragmentManager fm) {

            super(fm);
            // Fragments read this static field, so it has to be set before any getItem call.
            appContext = ScrollingContentActivity.this;

            // getCount already reflects the filled tab lists here. If tabs were added later, their
            // positions would have no slot and fragments.set would fail.
            for(int i = 0; i < getCount(); i++){
                fragments.add(null);
            }
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        public ArrayList<ContentFragment> getFragments(){
            return fragments;
        }

        /**
         * Returns the raw tab code. It throws if the position is outside the tab lists.
         */
        public String getTabCode(int position){
            return tabCodes.get(position);
        }

        /**
         * Builds a custom tab label in the app typeface. It uses the part after "###" and shortens
         * text longer than 30 characters to its first 29 characters plus "...". Example: a
         * 35-character title becomes 29 characters followed by "...".
         */
        public View createTabView(int position) {
            View v = LayoutInflater.from(ScrollingContentActivity.this).inflate(R.layout.custom_tab, null);
            TextView tv = (TextView) v.findViewById(R.id.tab_title);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_text_size));
            tv.setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));
            String text = tabTitles.get(position);
            if(text.contains("###")){
                text = text.split("###")[1];
            }
            if(text != null){
                if(text.length() > 30)
                    tv.setText(text.substring(0, 29) + "...");
                else
                    tv.setText(text);
            }
            return v;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String text = tabTitles.get(position);
            if(text.contains("###")){
                text = text.split("###")[0];
            }
            return text;
        }

        @Override
        public Fragment getItem(int position) {

            if(position < fragments.size() && fragments.get(position) != null){
                return fragments.get(position);
            } else {
                // posCount is the total tab count. The fragment uses it to render its
                // "position/total" counter.
                int posCount = tabTitles.size();
                String myTitle = tabTitles.get(position);
                String myType = tabTypes.get(position);
                String myCode = tabCodes.get(position);
                String myLifeEvent = lifeEvent + "";
                String myLeaveChild = leaveChild + "";
                String myEPart = eParticipation + "";
                String myOffline = offlineInfo;
                String myCategory = categoryHtml;
                String myPub = isPub + "";

                ContentFragment cf = ContentFragment.newInstance(position, posCount, myTitle, myType, myCode, myLifeEvent, myLeaveChild, myEPart, myOffline, myCategory, myPub);
                fragments.set(position, cf);
                return cf;
            }
        }

    }

    /**
     * One tab's page. It shows HTML in a TouchyWebView, an expandable list of child links, and for
     * life-event pages a like/neutral/dislike feedback form. Data comes from offline arguments or
     * from API callbacks that call back into setupContent, showSubCategories and the other
     * package-level methods.
     */
    public static class ContentFragment extends Fragment{

        // initialize view elements
        ColumnListView columnList;
        /**
         * Shown by setupContent only for CONT pages with static content and at least one agency
         * item. Its click listener receives this fragment.
         */
        ImageView linkButton;
        private TouchyWebView webView;
        private ScrollViewEx scrollView;
        private AVLoadingIndicatorView progressView;

        LinearLayout feedbackLayout;
        private LinearLayout commentLayout;
        private TextView feedbackText;
        private ImageView likeButton;
        private ImageView neutralButton;
        private ImageView dislikeButton;
        EditText commentInput;
        private Button sendButton;

        // expandable list items
        private ExpandableListView expandList;
        private LinearLayout expandLayout;
        ServiceListAdapter expandAdapter;
        /**
         * Group and child data for the expandable list. showSubCategories appends to both, giving
         * each group an empty child list.
         */
        private List<ServiceListAdapter.CategoryGroup> groupItems;
        private HashMap<ServiceListAdapter.CategoryGroup, List<ServiceListAdapter.CategoryItem2>> childItems;
        SubCategoryAdapter columnAdapter;

        // use to know the tab type
        private String contentTitle = "";
        private String contentDescription = "";
        private String contentBody = "";
        private String contentSlug = "";
        private String tabType = "";
        /**
         * Agency entries checked by setupContent to decide whether to show the link button.
         * Nothing in this class adds to the list.
         */
        ArrayList<AgencyAppItem> agencyItems = new ArrayList<>();
        /**
         * Header markup for the link list. It is set only by showContentList and showSubCategories
         * and is never read in this class.
         */
        private String listHeaderHtml = "";

        /**
         * Vote state for the three feedback buttons. refreshVoteButtons draws the buttons from
         * these and enables the comment box only while one is set.
         */
        boolean likeSelected = false;
        boolean neutralSelected = false;
        boolean dislikeSelected = false;

        /**
         * Font size in CSS pixels used in the generated page styles. onCreateView sets it from a
         * dimension, and setupContent then replaces it with 20 or 14.
         */
        int textSize = 14;

        /**
         * Packs all tab data into the fragment arguments. The flags travel as "true"/"false"
         * strings, so the checks compare strings rather than booleans.
         */
        public static ContentFragment newInstance(int pos, int posCount, String title, String type, String code, String lifeEvent, String leaveChild, String ePart, String offline, String category, String isPub) {

            ContentFragment fragment = new ContentFragment();
            Bundle args = new Bundle();
            args.putInt("TAB_POS", pos);
            args.putInt("TAB_ALLNUM", posCount);
            args.putString("TAB_TITLE", title);
            args.putString("TAB_TYPE", type);
            args.putString("TAB_CODE", code);
            args.putString("TAB_LIFEEVENT", lifeEvent);
            args.putString("TAB_LEAVECHILD", leaveChild);
            args.putString("TAB_EPART", ePart);
            args.putString("TAB_OFFLINEINFO", offline);
            args.putString("TAB_STATICCONT", category);
            args.putString("TAB_ISPUB", isPub);
            fragment.setArguments(args);
            return fragment;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_scrolling_content, container, false);

            progressView = (AVLoadingIndicatorView) rootView.findViewById(R.id.progress);

            linkButton = (ImageView) rootView.findViewById(R.id.link_btn);
            linkButton.setOnClickListener(new ScrollingContentInfoClickListener(this));

            scrollView = (ScrollViewEx) rootView.findViewById(R.id.main_scrollview);

            webView = (TouchyWebView) rootView.findViewById(R.id.webview);
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // JavaScript must be on for the injected callImgClick handler to reach the "Android"
            // bridge added in setupContent.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setLoadsImagesAutomatically(true);
            // Lets an HTTPS base page load HTTP images and other sub-resources without the WebView
            // blocking them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            // Reads the static appContext, which TabPagerAdapter set before creating this
            // fragment.
            textSize = (int) ScrollingContentActivity.appContext.getResources().getDimension(R.dimen.global_text_size);

            // The list is created here but placed into expandLayout only when showSubCategories
            // runs.
            expandList = new ExpandableListView(ScrollingContentActivity.appContext);
            expandList.setDivider(getResources().getDrawable(R.color.DarkGray));
            expandList.setChildDivider(getResources().getDrawable(R.color.DarkGray));
            expandList.setDividerHeight(2);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;

            expandList.setLayoutParams(layoutParams);
            expandList.setPadding(20,0, 20,0);

            //hide group indicator icons
            expandList.setGroupIndicator(null);
            expandList.setChildIndicator(null);

            expandList.setNestedScrollingEnabled(true);

            setScrollbarColor(expandList);

            //enable smoother expand/collapse layout transition
            LayoutTransition mTransitioner = new LayoutTransition();
            // CHANGE_APPEARING animates the layout as groups expand or collapse.
            mTransitioner.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
            expandList.setLayoutTransition(mTransitioner);

            //initialize variables & adapter
            groupItems = new ArrayList<ServiceListAdapter.CategoryGroup>();
            childItems = new HashMap<ServiceListAdapter.CategoryGroup, List<ServiceListAdapter.CategoryItem2>>();

            expandList.setOnGroupClickListener(new ScrollingContentGroupClickListener(this));
            expandList.setOnChildClickListener(new ScrollingContentChildClickListener(this));


            expandLayout = (LinearLayout) rootView.findViewById(R.id.expand_lay);

            columnList = (ColumnListView) rootView.findViewById(R.id.mlist);

            tabType = getArguments().getString("TAB_TYPE");

            feedbackLayout = (LinearLayout) rootView.findViewById(R.id.feedback_lay);
            feedbackLayout.setVisibility(View.GONE);
            feedbackText = (TextView) rootView.findViewById(R.id.feed_txt);
            likeButton = (ImageView) rootView.findViewById(R.id.img_suka);
            likeButton.setOnClickListener(new ScrollingContentToggleListener(this));
            neutralButton = (ImageView) rootView.findViewById(R.id.img_neutral);
            neutralButton.setOnClickListener(new ScrollingToggleClickListener(this));
            dislikeButton = (ImageView) rootView.findViewById(R.id.img_tidak_suka);
            dislikeButton.setOnClickListener(new ScrollingTabClickListener(this));
            commentLayout = (LinearLayout) rootView.findViewById(R.id.comment_lay);
            commentInput = (EditText) rootView.findViewById(R.id.comment_txt);
            sendButton = (Button) rootView.findViewById(R.id.send_btn);
            commentInput.setEnabled(false);
            sendButton.setEnabled(false);
            sendButton.setOnClickListener(new ScrollingSearchClickListener(this));

            // The column list starts hidden. Nothing in this method shows it again.
            columnList.setVisibility(View.GONE);


            // A non-empty offline argument means no network. Its parts are title, code,
            // description and body, and the code doubles as the URL and the cache slug. A
            // malformed string fails on the array index and only shows a toast.
            if(!getArguments().getString("TAB_OFFLINEINFO").equals("")){
                try {
                    String[] details = getArguments().getString("TAB_OFFLINEINFO").split("##MYSEPARATOR##");
                    setupContent(details[0], details[2], details[3], "", details[1], details[1]);

                    progressView.setVisibility(View.GONE);
                } catch (Exception e){
                    Toast.makeText(getActivity(), "Error while loading offline content.", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Online publication tabs use the public endpoints and pass the tab title to their
                // callback. Other tabs go through loadMenu.
                if(getArguments().getString("TAB_ISPUB").equals("true")){
                    String type = getArguments().getString("TAB_TYPE");
                    String code = getArguments().getString("TAB_CODE");
                    String name = getArguments().getString("TAB_TITLE");

                    loadPublication(type, code, name, progressView);
                } else {
                    String type = getArguments().getString("TAB_TYPE");
                    String code = getArguments().getString("TAB_CODE");

                    loadMenu(type, code, progressView);
                }
            }

            columnList.setOnTouchListener(new ColumnTouchListener(this));
            columnList.setOnItemClickListener(new ScrollingItemClickListener(this));
            columnList.setOnItemLongClickListener(new ContentItemLongClickListener(this));
            scrollView.setOnBottomReachedListener(new ContentScrollEndListener(this));
            scrollView.setOnTopLeavedListener(new ContentScrollHideListener(this));
            scrollView.setOnTopReachedListener(new ContentScrollTabListener(this));

            // Starts the scroll view at the top. Any failure here is ignored.
            try {
                scrollView.scrollTo(0,0);
            } catch(Exception e){

            }

            return rootView;
        }

        /**
         * Grays out all three buttons, then restores colour on each selected one. The comment
         * field and send button are enabled only while at least one vote is selected.
         */
        void refreshVoteButtons(){

            setGrayscale(likeButton);
            setGrayscale(neutralButton);
            setGrayscale(dislikeButton);

            if(likeSelected)
                clearTint(likeButton);
            if(neutralSelected)
                clearTint(neutralButton);
            if(dislikeSelected)
                clearTint(dislikeButton);

            if(likeSelected || neutralSelected || dislikeSelected){
                commentInput.setEnabled(true);
                sendButton.setEnabled(true);
            } else {
                commentInput.setEnabled(false);
                sendButton.setEnabled(false);
            }
        }

        public String getContentSlug(){
            return this.contentSlug;
        }

        public String getContentBody(){
            return this.contentBody;
        }

        public String getContentDescription(){
            return this.contentDescription;
        }

        public String getContentTitle(){
            return this.contentTitle;
        }

        public String getTabType(){
            return this.tabType;
        }

        /**
         * Deletes every file in this content's cache folder, then the folder. The folder name is
         * the slug in lower case with spaces turned into underscores. Example: "Road Tax" becomes
         * "cachedFiles/road_tax".
         */
        public  void clearCache() {
            String cacheDirPath = ScrollingContentActivity.appContext.getCacheDir().getAbsolutePath() + "/cachedFiles/" + contentSlug.toLowerCase().replace(" ","_");
            File dir = new File(cacheDirPath);
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    new File(dir, children[i]).delete();
                }
            }
            dir.delete();
        }

        /**
         * Creates cachedFiles and the per-slug folder when missing. It then collects every img tag
         * from the description and body and downloads them in the background into that folder.
         */
        public  void cacheImages() {

            String cachePath = ScrollingContentActivity.appContext.getCacheDir().getAbsolutePath() + "/cachedFiles/";
            String path = ScrollingContentActivity.appContext.getCacheDir().getAbsolutePath() + "/cachedFiles/" + contentSlug.toLowerCase().replace(" ","_");

            File rootDir = new File(cachePath);
            File dir = new File(path);
            if (!rootDir.exists()) {
                boolean success = rootDir.mkdir();
                Log.d("MYCHECK", "directory created: " +success);
            }
            if (!dir.exists()) {
                boolean success = dir.mkdir();
                Log.d("MYCHECK", "directory created: " +success);
            }
            Elements elems = Jsoup.parse(contentDescription  + "\n" + contentBody).select("img");
            new ImageDownloadTask(elems, path).execute();
        }

        /**
         * Downloads a list of image URLs into one folder, one file at a time, on the AsyncTask
         * worker thread. Each failure is logged, and the task moves on to the next image.
         */
        private class ImageDownloadTask extends AsyncTask<String, Void, String> {

            ArrayList<String> srcStr = new ArrayList<String>();
            String destDir = "";

            /**
             * Captures each img src when the task is built, so later changes to the parsed HTML do
             * not affect it.
             */
            public ImageDownloadTask(Elements elems, String path) {
                destDir = path;

                for (Element elem : elems)
                {
                    Log.d("MYCHECK", "src : " + elem.attr("src"));
                    srcStr.add(elem.attr("src"));
                }
            }

            @Override
            protected String doInBackground(String... params) {
                for(String src:srcStr) {
                    try {
                        String urlStr = src;
                        // The file name is the URL with the images and uploads base URLs removed,
                        // then with spaces deleted and "%20" changed to "_". setupContent's
                        // offline branch applies the same steps to each src, so saved files match
                        // the rewritten paths.
                        String onlyName = urlStr.replace(((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getImagesUrl(), "").replace(((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getUploadsUrl(), "");
                        String fileName = onlyName.replace(" ", "").replace("%20", "_");

                        // Skips any name whose canonical path does not fall inside the destination
                        // folder, so a name with ".." segments cannot write outside it.
                        String dirPath = new File(destDir).getCanonicalPath();
                        if (!new File(destDir, fileName).getCanonicalPath().startsWith(dirPath + File.separator)) {
                            continue;
                        }

                        URL url = new URL(urlStr);
                        URLConnection connection = url.openConnection();
                        InputStream is = connection.getInputStream();
                        Bitmap bitmap;
                        // The stream is closed even if decoding throws. decodeStream returns null
                        // for data that is not an image, and saveBitmap then writes nothing.
                        try {
                            bitmap = BitmapFactory.decodeStream(is);
                        } finally {
                            is.close();
                        }

                        saveBitmap(bitmap, destDir + "/" + fileName);
                    } catch (Exception e) {
                        Log.e("Error", e.getMessage());
                        e.printStackTrace();
                    }
                }

                return "";
            }
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
            @Override
            protected void onPostExecute(String s) {
            }
        }

        /**
         * Writes the bitmap as PNG to the given path. A null bitmap writes nothing, and write
         * errors are printed, not thrown. The stream is closed in finally whether the write
         * succeeded or not.
         */
        private void saveBitmap(Bitmap bitmap, String filePath) {
            if (bitmap == null) {
                return;
            }
            FileOutputStream fos = null;
            try {
                Log.d("MYCHECK", "saving image to: " + filePath);
                File file = new File(filePath);
                file.createNewFile();

                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Stores the content fields and builds a full HTML page. The page has a style header, an
         * optional top image, the static category block, an optional page counter and "more" link,
         * and the body, with the layout chosen by tab type and the life-event flag. It then loads
         * the page from the API base URL online, or from cached files offline, and resets the
         * feedback form on life-event pages.
         */
        void setupContent(String title, String description, String bodyText, String img, String url, String slug){

            try {
                // Large and extra-large screen layouts get 20px text and all others get 14px. If
                // the configuration cannot be read, 14 is used.
                int screenSize = getContext().getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK;
                boolean isTablet = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;

                if(isTablet)
                    textSize = 20;
                else
                    textSize = 14;
            } catch (Exception e){
                textSize = 14;
            }

            contentTitle = title;
            contentDescription = description;
            contentBody = bodyText;
            contentSlug = slug;

            String imgHtml = "";

            // An empty img adds no picture. Otherwise the image URL is the images base URL
            // followed by img.
            if(!img.equals("")){

                String tempHtml = "<img class=\"imgcenter\" src='{IMAGE_PLACEHOLDER}' /><br/>";
                imgHtml = tempHtml.replace("{IMAGE_PLACEHOLDER}", ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getImagesUrl() + img);
            }

            String moreLink = "";

            // The "more" button appears only when e-participation is on and the URL contains
            // "http".
            if(getArguments().getString("TAB_EPART").equals("true") && !url.equals("") && url.contains("http")){
                moreLink = "<div style=\"text-align: left; margin-bottom: " + textSize + "px;\"><a class=\"btn-success\" href=\"" + url + "\">" + getResources().getString(R.string.more) + "</a></div>";
            }

            // Page counter text is position plus one, then the total. Example: position 0 of 3
            // tabs gives "1/3".
            String subMsg = (((Integer) getArguments().get("TAB_POS")) + 1) + "/" + getArguments().get("TAB_ALLNUM");
            String iconHtml = "";

            // The counter and the link button belong only to CONT tabs that have static category
            // HTML, which means merge mode.
            if(getArguments().get("TAB_TYPE").equals("CONT")) {
                if(!getArguments().getString("TAB_STATICCONT").equals("")) {
                    iconHtml = "<div style=\"text-align: right;\"><button class=\"button button3\">" + subMsg + "</button></div>";

                    if (agencyItems != null) {
                        if (agencyItems.size() > 0) {
                            linkButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            String htmlHeader = "";
            // The style sets the font size from textSize and loads the app font from the assets
            // folder. It also defines callImgClick, which forwards an image's src to the "Android"
            // bridge.
            htmlHeader = "<head><style>img{\n" +
                    "  border-radius: 25px;\n" +
                    "  display: block !important; margin-left: auto !important; margin-right: auto !important; max-width: 100% !important; height: auto !important; border-collapse: collapse !important;}table{max-width: 100% !important; width:auto !important; font-size: 3vw !important; height: auto !important; border-collapse: collapse !important;}" +
                    " td,th{border: 1px solid !important} div{text-align: justify; font-size: " + textSize + "px; text-justify: inter-word; }" +
                    " .inner{ padding-right: 50px; } a{color:#00BDBB; text-decoration:none}" +
                    " .imgcenter{border-radius: 0px !important; display: block !important; margin-left: auto !important; margin-right: auto !important;}" +
                    " .button3 {background-color: #e6436e; color: white; padding: 3px 10px; font-size: " + (textSize-4) + "px; border-radius: 20px; border: 0;}" +
                    ".btn-success {\n" +
                    "    color: #fff;\n" +
                    "    background-color: #5cb85c;\n" +
                    "    border-color: transparent;\n" +
                    "    padding: 8px 16px;\n" +
                    "    font-size: " + textSize + "px;\n" +
                    "    display: inline-block;\n" +
                    "    text-decoration:none;\n" +
                    "}" +
                    "@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/"+((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getFontFileName()+"\")} body{background-color:#F3F2F2; font-family: \"MyFont\" !important;}" +
                    "</style><script type=\"text/javascript\">" +
                    "function callImgClick(_src) {Android.showImg(_src);}" +
                    "</script></head>";

            /////// TAB TYPES : CONT, CAT, SUBCAT ////////
            String contentData = "";
            // The branch order matters. Non-CONT life-event tabs show only the static block and
            // description. CAT and SUBCAT tabs add the image and body. CONT life-event tabs omit
            // the title. All other tabs show the title in bold above the body.
            if(getArguments().getString("TAB_LIFEEVENT").equals("true") && !(getArguments().getString("TAB_TYPE").equals("CONT"))){
                contentData = "<html>" + htmlHeader + "<body><p><div>" + getArguments().get("TAB_STATICCONT") + "</div><div>" + description + "</div><hr style=\"border-top: 1px solid #A5A5A5;\"></p></body></html>";
            } else if(getArguments().getString("TAB_TYPE").equals("CAT") || getArguments().getString("TAB_TYPE").equals("SUBCAT")){
                contentData = "<html>" + htmlHeader + "<body><p>" + imgHtml + "<div>" + getArguments().get("TAB_STATICCONT") + "</div><div>" + description + "<br/>" + bodyText + "</div><hr style=\"border-top: 1px solid #A5A5A5;\"></p></body></html>";
            }else if(getArguments().getString("TAB_LIFEEVENT").equals("true")){
                contentData = "<html>" + htmlHeader + "<body><p>" + imgHtml + "<div>" + getArguments().get("TAB_STATICCONT") + iconHtml + "</div><div>" + bodyText + moreLink + "</div><br/><br/></p></body></html>";
            } else {
                contentData = "<html>" + htmlHeader + "<body><p>" + imgHtml + "<div>" + getArguments().get("TAB_STATICCONT") + iconHtml + "</div><div><strong>" + title + "</strong><br/>" + bodyText + moreLink + "</div><br/><br/></p></body></html>";
            }

            webView.setWebViewClient(new ContentWebViewClient());

            // A fresh bridge is created for each page and also stored in the static field that
            // onRequestPermissionsResult reads.
            jsBridge = new WebImageBridge(getActivity());
            webView.addJavascriptInterface(jsBridge, "Android");

            if(getArguments().getString("TAB_OFFLINEINFO").equals("")) {
                String baseUrl = ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getBaseUrl();
                // Online, each img gets an onclick that calls callImgClick. The base URL drops its
                // last character, so relative links resolve against the rest of it.
                String contentData2 = contentData.replace("<img","<img onclick=\"callImgClick(this.src)\" ");
                webView.loadDataWithBaseURL(baseUrl.substring(0, baseUrl.length() - 1), contentData2, "text/html", "UTF-8", null);

            }else{
                String cacheDirPath = ScrollingContentActivity.appContext.getCacheDir().getAbsolutePath() + "/cachedFiles/" + this.contentSlug.toLowerCase().replace(" ","_");
                contentData = contentData.replace("<img","<img onclick=\"callImgClick(this.src)\" ");

                contentData = contentData.replace(((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getImagesUrl(), "");
                contentData = contentData.replace(((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getUploadsUrl(), "");

                Element doc = Jsoup.parse(contentData);

                // point every image at its cached copy
                Elements elems = doc.select("img");
                for (Element elem : elems) {
                    String tmpSrc = elem.attr("src");
                    elem.attr("src", "file://" + cacheDirPath + "/" + tmpSrc.replace(" ","").replace("%20", "_"));

                }

                contentData = doc.outerHtml();

                webView.loadDataWithBaseURL("file:///android_asset/", contentData, "text/html", "UTF-8", null);
            }


            // check if the feedback layout is needed for inner menus
            // check if this tab is lifeEvent content
            // check the tab type or navigation depth (if deeper than lifeEvent)
            if(getArguments().getString("TAB_LIFEEVENT").equals("true") && (getArguments().getString("TAB_LEAVECHILD").equals("true") || (!getArguments().getString("TAB_STATICCONT").equals("")))){
                feedbackLayout.setVisibility(View.VISIBLE);
                commentInput.setText("");
                likeSelected = neutralSelected = dislikeSelected = false;
                refreshVoteButtons();
            }
        }

        /**
         * Picks the endpoint by tab type: CONT uses content, CAT uses service category, and
         * anything else uses subcategory. All take the app language. An empty or null code only
         * hides the spinner and sends no request.
         */
        private void loadMenu(String type, String code, final AVLoadingIndicatorView progressView) {
            if(code == null || code.equals("")){
                progressView.hide();
                return;
            }

            Call<ServiceResponse> call;

            if (type.equals("CONT")){
                call = ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).apiService.getContent(code, ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            } else if (type.equals("CAT")){
                call = ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).apiService.getServiceCategory(code, ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            } else {
                call = ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).apiService.getSubcategory(code, ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            }

            call.enqueue(new ScrollingContentCallback(this, progressView));
        }

        /**
         * Runs the same endpoint choice as loadMenu but without the empty-code check. Its callback
         * receives the type and both flags.
         */
        void loadCategoryItems(final String type, String code, final boolean lifeEvent, final boolean leaveChild) {

            // Because we are using callback, this method is asynchronous.
            Call<ServiceResponse> call;

            if (type.equals("CONT")){
                call = ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).apiService.getContent(code, ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            } else if (type.equals("CAT")){
                call = ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).apiService.getServiceCategory(code, ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            } else {
                call = ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).apiService.getSubcategory(code, ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            }

            call.enqueue(new ContentFetchCallback(this, type, lifeEvent, leaveChild));

        }

        /**
         * Public-endpoint version of loadCategoryItems, with the same type-to-endpoint mapping.
         */
        final void loadContent(String type, String code, final boolean lifeEvent, final boolean leaveChild) {

            // Because we are using callback, this method is asynchronous.
            Call<ServiceResponsePub> call;

            if (type.equals("CONT")){
                call = ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).apiService.getContentPublic(code, ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            } else if (type.equals("CAT")){
                call = ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).apiService.getServiceCategoryPublic(code, ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            } else {
                call = ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).apiService.getSubcategoryPublic(code, ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            }

            call.enqueue(new ServiceResponseCallback(this, type, lifeEvent, leaveChild));
        }

        /**
         * Turns each content item into a CONT link. On life-event tabs the description is blanked
         * and feedback is turned on for each link. showSubCategories then rebuilds the header.
         */
        void showContentList(ArrayList<ContentItem> contentList){

            if(contentList.size() > 0){
                listHeaderHtml = "<p><b><font color=\"#00BDBB\"><div>" + getResources().getString(R.string.list_article) + "</div></font></b></p>";
            } else {
                listHeaderHtml = "";
            }

            ArrayList<SubCategoryItem> subLinks = new ArrayList<>();

            for(ContentItem item:contentList){
                SubCategoryItem subItem = new SubCategoryItem();

                subItem.setCategoryName(item.getContentTitle());
                if(getArguments().getString("TAB_LIFEEVENT").equals("true")) {
                    subItem.setCategoryDescription("");
                    subItem.setShowFeedback(true);
                } else {
                    subItem.setCategoryDescription(item.getContentDescription());
                    subItem.setShowFeedback(false);
                }
                subItem.setCategoryCode(item.getContentCode());
                subItem.setMyType("CONT");

                subLinks.add(subItem);
            }

            showSubCategories(subLinks);
        }

        void showSubCategories(ArrayList<SubCategoryItem> links){

            // The fallback header is used only if the resource string cannot be read, for example
            // after the fragment has detached.
            if(links.size() > 0){
                try {
                    listHeaderHtml = "<p><b><font color=\"#00BDBB\"><div>" + getResources().getString(R.string.list_article) + "</div></font></b></p>";
                } catch (Exception e){
                    listHeaderHtml = "<p><b><font color=\"#00BDBB\"<div>>List of Articles</div></font></b></p>";
                }
            } else {
                listHeaderHtml = "";
            }

            // Links with an empty type are treated as SUBCAT.
            for(SubCategoryItem link:links){
                if(link.getMyType().equals("")){
                    link.setMyType("SUBCAT");
                }
            }

            // Groups are appended to any existing ones. Each group is keyed to an empty child
            // list, so groups do not expand into children.
            for (SubCategoryItem item : links) {
                groupItems.add(new ServiceListAdapter.CategoryGroup(item.getCategoryName(), item.getCategoryCode(), item.getMyType(), item.isShowFeedback()));
                childItems.put(groupItems.get(groupItems.size() - 1), new ArrayList<ServiceListAdapter.CategoryItem2>());
            }

            //setup the adapter
            expandAdapter = new ServiceListAdapter(ScrollingContentActivity.appContext, groupItems, childItems, getArguments().getString("TAB_LIFEEVENT").equals("true"), getArguments().getString("TAB_ISPUB").equals("true"));
            expandList.setAdapter(expandAdapter);

            int itemHeight = 50;
            try {
                itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            } catch (Exception e){
                e.printStackTrace();
            }

            int itemPadding = expandList.getDividerHeight();
            int dataHeight = links.size();
            ViewGroup.LayoutParams layoutParams = expandList.getLayoutParams();
            // Height is each row plus divider, plus one extra divider between rows, and never less
            // than four rows. Example: 3 links, 100px rows, 2px divider gives 3*102+2*2=310,
            // raised to the minimum 4*102=408.
            layoutParams.height = (dataHeight * (itemHeight + itemPadding)) + (itemPadding * (dataHeight - 1));
            layoutParams.height = (layoutParams.height > (itemHeight + itemPadding)*4 ? layoutParams.height : (itemHeight + itemPadding)*4);
            expandList.setLayoutParams(layoutParams);

            expandLayout.addView(expandList);
            expandLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Public-endpoint loader for publication tabs. It has the same empty-code guard and type
         * mapping as loadMenu, and passes the tab name to its callback.
         */
        private void loadPublication(String type, String code, String name, final AVLoadingIndicatorView progressView) {
            if(code == null || code.equals("")){
                progressView.hide();
                return;
            }

            // Because we are using callback, this method is asynchronous.
            Call<ServiceResponsePub> call;

            if (type.equals("CONT")) {
                call = ((GlobalClass) ScrollingContentActivity.appContext.getApplicationContext()).apiService.getContentPublic(code, ((GlobalClass) ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            } else if (type.equals("CAT")) {
                call = ((GlobalClass) ScrollingContentActivity.appContext.getApplicationContext()).apiService.getServiceCategoryPublic(code, ((GlobalClass) ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            } else {
                call = ((GlobalClass) ScrollingContentActivity.appContext.getApplicationContext()).apiService.getSubcategoryPublic(code, ((GlobalClass) ScrollingContentActivity.appContext.getApplicationContext()).getLanguage());
            }
            call.enqueue(new ContentCategoryCallback(this, name, progressView));
        }

        private void clearTint (ImageView imageView){
            imageView.setColorFilter(null);
        }

        /**
         * Saturation 0 turns the icon grayscale. clearTint removes the filter to show full colour.
         */
        private void setGrayscale (ImageView imageView){
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);
        }

        /**
         * Posts the rating as a string map with contentCode, score and remarks. Example: vote 1
         * sends score "1". PostCommentCallback receives the result.
         */
        void submitFeedback(int vote, String code, String comment) {
            Map<String, String> requestBody = new HashMap<>();
            requestBody.put("contentCode", code);
            requestBody.put("score", vote + "");
            requestBody.put("remarks", comment);

            ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).apiService.postContentRating(requestBody, ((GlobalClass)ScrollingContentActivity.appContext.getApplicationContext()).getLanguage()).enqueue(new PostCommentCallback(this));
        }

        // replaces the vertical scrollbar thumb through reflection
        private void setScrollbarColor(View edittext) {

            try {
                Field f;
                // mScrollCache and scrollBar are internal View fields, read through reflection. If
                // they are absent or not yet created, the exception is printed and the default
                // thumb stays.
                f = View.class.getDeclaredField("mScrollCache");
                f.setAccessible(true);
                Object scrollabilityCache = f.get(edittext); //get object view has

                f = scrollabilityCache.getClass().getDeclaredField("scrollBar");
                f.setAccessible(true);

                Object scrollBarDrawable = f.get(scrollabilityCache);

                Method m = scrollBarDrawable.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
                m.setAccessible(true);
                m.invoke(scrollBarDrawable, getResources().getDrawable(R.drawable.scrollbar_red));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the tab lists from a publication payload. A non-empty agency list gives one tab for
     * the category. Otherwise, a non-empty content list gives one SUBCAT tab per item, all sharing
     * the category code and titled "category###tab". With neither, there is one tab for the single
     * content item, or for the category itself.
     */
    private void addPubTabs(ContentCategoryResourceItemPub contentList, String tabType){

        if(contentList.getAgencyList() == null || contentList.getAgencyList().size() <= 0) {

            if(contentList.getContentList() == null || contentList.getContentList().size() <= 0) {

                // single content
                if(contentList.getContent() == null){
                    tabTitles.add(contentList.getCategoryName());
                    tabTypes.add(tabType);
                    tabCodes.add(contentList.getCategoryCode());
                } else {
                    tabTitles.add(contentList.getContent().getContentTitle());
                    tabTypes.add("CONT");
                    tabCodes.add(contentList.getContent().getContentCode());
                }
            } else {
                for (ContentItemPub subItem : contentList.getContentList()) {
                    tabTitles.add(contentList.getCategoryName() + "###" + subItem.getTab());
                    tabTypes.add("SUBCAT");
                    tabCodes.add(contentList.getCategoryCode());
                }
            }
        } else {
            tabTitles.add(contentList.getCategoryName());
            tabTypes.add(tabType);
            tabCodes.add(contentList.getCategoryCode());
        }
    }

    /**
     * Fills the tab lists from an online or offline payload. Offline, there is one tab from the
     * packed text. In merge mode, there is one CONT tab per content item under a shared title.
     * Otherwise the first tab is the page, followed by top-menu categories or, when there are
     * none, breadcrumb links.
     */
    private void addContentTabs(ContentCategoryResourceItem contentList, String tabType) {

        String contentCode = "";

        // In offline mode contentList may be null, and only the packed title and code are used.
        if(!offlineInfo.equals("")){
            String[] details = offlineInfo.split("##MYSEPARATOR##");
            tabTitles.add(details[0]);
            contentCode = details[1];
            tabCodes.add(contentCode);
            tabTypes.add(tabType);
            return;
        }

        if(mergeContent){
            try {
                // The exception fallback covers a null payload or description, leaving the static
                // block empty.
                categoryHtml = "<div style=\"margin: 0px 34px 0px 0px;\">" + contentList.getCategoryDescription() + "</div><hr style=\"border-top: 1px solid #A5A5A5;\">";
            } catch (Exception e){
                categoryHtml = "";
            }

            String mergeTitle = "";
            if(contentList.getContent() != null){
                mergeTitle = contentList.getContent().getContentTitle();
            } else {
                mergeTitle = contentList.getCategoryName();
            }

            // Every item, the first included, becomes a CONT tab titled with the content title, or
            // the category name when there is no content. An empty list adds no tabs.
            if(contentList.getContentList() != null && contentList.getContentList().size() > 0) {
                tabTitles.add(mergeTitle);
                tabTypes.add("CONT");
                tabCodes.add(contentList.getContentList().get(0).getContentCode());

                for(int i = 1; i < contentList.getContentList().size(); i ++) {
                    tabTitles.add(mergeTitle);
                    tabTypes.add("CONT");
                    tabCodes.add(contentList.getContentList().get(i).getContentCode());
                }
            }
        } else {
            if (contentList.getContent() != null) {
                tabTitles.add(contentList.getContent().getContentTitle());
                tabTypes.add(tabType);
                contentCode = contentList.getContent().getContentCode();
                tabCodes.add(contentCode);
            } else {
                tabTitles.add(contentList.getCategoryName());
                tabTypes.add(tabType);
                contentCode = contentList.getCategoryCode();
                tabCodes.add(contentCode);
            }

            // check existence of top menu links
            ArrayList<SubCategoryItem> subLinks = contentList.getMenuTop();
            if (subLinks != null && subLinks.size() > 0) {
                for (SubCategoryItem subItem : subLinks) {
                    // Names already present are skipped, so the page's own title is never repeated
                    // as a tab.
                    if (!tabTitles.contains(subItem.getCategoryName())) {
                        tabTitles.add(subItem.getCategoryName());
                        tabTypes.add("CAT");
                        tabCodes.add(subItem.getCategoryCode());
                    }
                }
            } else {
                // check existence of breadcrumb items
                for (BreadcrumbItem breadItem : contentList.getBreadcrum()) {
                    if (breadItem.getBreadcrumUrl().contains("content") || breadItem.getBreadcrumUrl().contains("subcategory") || breadItem.getBreadcrumUrl().contains("category")) {
                        if (!tabTitles.contains(breadItem.getBreadcrumName())) {
                            tabTitles.add(breadItem.getBreadcrumName());

                            // "subcategory" is tested before "category" because it contains that
                            // word.
                            if (breadItem.getBreadcrumUrl().contains("subcategory"))
                                tabTypes.add("SUBCAT");
                            else if (breadItem.getBreadcrumUrl().contains("category"))
                                tabTypes.add("CAT");
                            else
                                tabTypes.add("CONT");

                            // The code is the second path segment after one leading slash is
                            // removed. Example: "/subcategory/ABC" splits into
                            // ["subcategory","ABC"] and gives code "ABC" with type SUBCAT. A
                            // single-segment URL gets an empty code.
                            String[] splitStr = breadItem.getBreadcrumUrl().replaceFirst("^/", "").split("/");
                            if (splitStr.length > 1)
                                tabCodes.add(splitStr[1]);
                            else
                                tabCodes.add("");
                        }
                    }
                }
            }
        }
    }


    /**
     * Sets the filled or empty bookmark icon from GlobalClass.isBookmarked. The view tag,
     * "bookmark_full" or "bookmark_empty", matches the icon shown.
     */
    void updateBookmarkIcon(String code){
        if(!((GlobalClass)getApplicationContext()).isBookmarked(code)){
            bookmarkButton.setImageResource(R.mipmap.baseline_bookmark_border_black_48);
            bookmarkButton.setTag("bookmark_empty");
        } else {
            bookmarkButton.setImageResource(R.mipmap.baseline_bookmark_black_48);
            bookmarkButton.setTag("bookmark_full");
        }
    }
}
