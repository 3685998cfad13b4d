/*
 * Runs the app's main screen: a toolbar, a side drawer, a bottom navigation bar and one frame that
 * shows a single fragment at a time. onCreate wires the toolbar buttons and the drawer and
 * requests the menu. Only when GlobalClass reports that the host check passed does it build the
 * page fragments, show the page named by the TABNUM extra and request the feedback list. selectTab
 * is where the toolbar is restyled and fragments are swapped for titled pages, while tab1 to tab4
 * go through the bottom bar's listener. onResume repeats the host check, may start a one-shot
 * timer and checks connectivity.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FeedbackListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SubCategoryItem;
import malaysia.gov.my.gosgstag.forms.ContactUsFragment;
import malaysia.gov.my.gosgstag.forms.DigitalServicesFragment;
import malaysia.gov.my.gosgstag.forms.FooterMenuFragment;
import malaysia.gov.my.gosgstag.forms.HomeFragment;
import malaysia.gov.my.gosgstag.forms.LifeEventsFragment;
import malaysia.gov.my.gosgstag.forms.MapMarkerTag;
import malaysia.gov.my.gosgstag.forms.SearchFragment;

import retrofit2.Call;

public class MainActivity extends ThemedActivity implements MapMarkerTag, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built once in onCreate and kept for the activity's life; selectTab hands a prebuilt one to
     * the fragment manager only when no fragment with its tag exists yet.
     */
    Fragment homeFragment, contactFragment, searchFragment, moreFragment, lifeEventsFragment, digitalServicesFragment;
    Fragment myInitiativeFragment, myInfoFragment;
    BottomNavigationView bottomNavigation;
    LinearLayout llTopContentView;
    Toolbar toolbar;
    View msgButton, loginButton;
    androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    private ImageView homeImage;
    DrawerLayout drawerLayout;
    NavigationView navView;
    ExpandableListView expandableList;
    /**
     * Read by findFeedbackItem and null until assigned, so buildFeedbackCategory must not run
     * before the list is filled.
     */
    ArrayList<FeedbackListItem> feedbackItems;
    TextView titleText;
    LinearLayout imgToolbar;

    malaysia.gov.my.gosgstag.Adapters.MenuExpandableAdapter appHelper;

    /**
     * Taps on the toolbar logo, counted by SecretSettingsClickListener; the fifth opens settings.
     */
    static int reserved = 0;

    /**
     * Created at field initialisation with this activity; onCreate attaches it to
     * bottomNavigation, and selectTab's tab1 to tab4 cases reach it through setSelectedItemId.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new MainBottomNavListener(this);

    /**
     * Retrofit's enqueue runs the request off the main thread, and FeedbackListCallback gets the
     * answer together with this activity.
     */
    private void loadAppConfig(){
        GlobalClass g = (GlobalClass)getApplicationContext();
        g.apiService.getFeedbackList().enqueue(new FeedbackListCallback(this));
    }

    /**
     * Linear scan that returns the first item whose page code and language both match, or null
     * when none does; feedbackItems must be non-null or the loop throws.
     */
    private FeedbackListItem findFeedbackItem(String contentCode, int lang){
        for(FeedbackListItem m : feedbackItems){
            if(m.getFeedbackPageMainUrlCode().equals(contentCode) && m.getMyLang() == lang){
                return m;
            }
        }
        return null;
    }

    /**
     * Looks up the feedback codes "0", "1" and "2" in the current language and skips any that are
     * missing, so the category holds 0 to 3 subitems. Example: if only "0" and "2" exist for
     * language 1, the list has two entries, in that order.
     */
    final ContentCategoryResourceItem buildFeedbackCategory(){
        ContentCategoryResourceItem feedbackCat = new ContentCategoryResourceItem(getResources().getString(R.string.feedback_title0));
        feedbackCat.setCategoryDescription(getResources().getString(R.string.feedback_text));

        ArrayList<SubCategoryItem> subItems = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            FeedbackListItem c = findFeedbackItem(""+i, ((GlobalClass)getApplicationContext()).getLanguage());
            if(c != null) {
                SubCategoryItem sub = new SubCategoryItem();
                sub.setCategoryName(c.getFeedbackPageMainTitle());
                sub.setCategoryDescription(c.getFeedbackContentPageHtml());
                sub.setCategoryCode(c.getFeedbackPageMainUrlCode());
                subItems.add(sub);
            }
        }
        feedbackCat.setSubCategoryList(subItems);
        return feedbackCat;
    }

    /**
     * The language comes from the stored app_lang preference, with 2 when it was never saved, not
     * from GlobalClass; MenuCallback handles the reply.
     */
    private void loadLanguageContent(){
        SharedPreferences settings = getSharedPreferences("MySettingsPrefs", MODE_PRIVATE);
        int languageCode = settings.getInt("app_lang", 2);

        GlobalClass g = (GlobalClass)getApplicationContext();
        g.apiService.getMenu(languageCode).enqueue(new MenuCallback(this));
    }

    private void subscribeToTopic(){
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("allDevices")
                .addOnCompleteListener(new DeviceSubscribeListener(this));
    }

    /**
     * Returns true at once when NetworkUtils reports a network. Otherwise it shows a modal dialog
     * and returns false without waiting for a tap, so callers learn only that the check failed.
     */
    public boolean checkInternetConnection() {
        if (malaysia.gov.my.gosgstag.Helpers.NetworkUtils.isNetworkAvailable(this)) {
            return true;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.no_internet));
            builder.setCancelable(false);
            // The three buttons get no click listeners here; the show listener set below is given
            // the dialog itself.
            builder.setPositiveButton(
                    getResources().getString(R.string.try_again),
                    null);
            builder.setNegativeButton(
                    getResources().getString(R.string.close_btn),
                    null);
            builder.setNeutralButton(
                    getResources().getString(R.string.offline_btn),
                    null);

            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener( new AlertDialogShowListener(this, dialog));
            dialog.show();
            // The message and title are restyled only after show(), once their views exist; any
            // failure, such as a null lookup, is swallowed and the default font stays.
            try{
                TextView tv = (TextView) dialog.getWindow().findViewById(android.R.id.message);
                tv.setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int alertTitle = getResources().getIdentifier(
                        "alertTitle", "id", "android");
                TextView txtTitle = (TextView) dialog.getWindow().findViewById(alertTitle);
                txtTitle.setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));
            }catch(Exception e){

            }
            return false;
        }
    }

    /**
     * Request 1 restarts this activity with its own intent, whatever the result. Request 2 comes
     * from startLoginActivity and, on RESULT_OK, stores the returned cookie and opens a new
     * MainActivity on tab4. Request 3 only logs; request 2 with any other result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Log.w("MYCHECK", "Logout completed successfully");
                    Intent i = getIntent();
                    finish();
                    startActivity(i);
                }else {
                    Intent i = getIntent();
                    finish();
                    startActivity(i);
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    // data is read without a null check, so an OK result for request 2 must carry
                    // an intent.
                    String result = data.getStringExtra("cookie");
                    GlobalClass global = (GlobalClass)getApplicationContext();
                    global.setSessionCookie(result);
                    Intent i = new Intent(this, MainActivity.class);
                    i.putExtra("TABNUM", "tab4");
                    startActivity(i);
                    finish();
                }
                break;

            case 3:
                if (resultCode == RESULT_OK) {
                    Log.d("MYCHECK", "MOH Authentication completed.");
                }
        }
    }

    /**
     * While the drawer is open, back only closes it. When the logo toolbar is showing, back sends
     * the user to the home screen instead of finishing this activity; on a titled page it returns
     * to tab1.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if(imgToolbar.getVisibility() == View.VISIBLE) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);
            }else{
                selectTab("tab1");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // ERRORCODE reads as 0 when absent, so only an explicit 314 shows the connection error
        // toast.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                int errorCode = extras.getInt("ERRORCODE");
                if(errorCode == 314){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.connection_error2), Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){

        }

        SharedPreferences settings = getSharedPreferences("MySettingsPrefs", MODE_PRIVATE);
        boolean subscribed = settings.getBoolean("isSubscribed", false);
        // The flag is stored right after the subscription is queued, before its result arrives, so
        // later launches skip this step whatever the outcome.
        if(!subscribed){
            subscribeToTopic();
            settings.edit().putBoolean("isSubscribed", true).commit();
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        loginButton = toolbar.findViewById(R.id.login_btn);
        // The login button is shown only when GlobalClass marks this as the first run.
        boolean isFirstRun = ((GlobalClass) getApplication()).firstRun;
        if (isFirstRun) {
            loginButton.setVisibility(View.VISIBLE);
        } else {
            loginButton.setVisibility(View.GONE);
        }

        loginButton.setOnClickListener(new MainActionClickListener(this));
        msgButton = toolbar.findViewById(R.id.msg_btn);
        msgButton.setOnClickListener(new FeedbackClickListener(this));


        homeImage = (ImageView)toolbar.findViewById(R.id.home_img);
        try {
            // Language 1 picks logo_en; any other value, or an exception while reading it, picks
            // logo_ms.
            int lang = ((GlobalClass) getApplicationContext()).getLanguage();
            if (lang == 1) {
                homeImage.setImageResource(R.drawable.logo_en);
            } else {
                homeImage.setImageResource(R.drawable.logo_ms);
            }
        }catch(Exception e){
            homeImage.setImageResource(R.drawable.logo_ms);
        }
        homeImage.setOnLongClickListener(new ConsumeLongClickListener(this));

        homeImage.setOnClickListener(new SecretSettingsClickListener(this));

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        searchManager.setOnDismissListener(new MainSearchDismissListener(this));

        titleText = (TextView)toolbar.findViewById(R.id.toolbar_title);

        // Setup starts in the home look: white toolbar, logo shown and title hidden. selectTab
        // switches to the coloured titled look, and onBackPressed reads the logo's visibility to
        // choose where back goes.
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        imgToolbar = (LinearLayout)toolbar.findViewById(R.id.img_toolbar);
        titleText.setVisibility(View.GONE);
        imgToolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer; syncState must run after the
        // listener is set so the icon matches the drawer's current state.
        drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.SeaGreen));
        msgButton.setVisibility(View.GONE);

        navView = (NavigationView) findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);
        navView.setItemIconTintList(null);

        // The menu request is sent before the host check below, so it goes out even when the rest
        // of setup is skipped.
        loadLanguageContent();

        boolean success = ((GlobalClass)getApplication()).verifyHost;
        // When the host check failed, setup stops here: the fragments and bottomNavigation stay
        // null, no feedback list is requested and onResume shows the blocking alert. selectTab
        // must not run in this state because it uses those fields.
        if(!success) return;
        homeFragment = HomeFragment.newInstance();
        contactFragment = ContactUsFragment.newInstance();
        searchFragment = SearchFragment.newInstance();
        moreFragment = FooterMenuFragment.newInstance();
        lifeEventsFragment = LifeEventsFragment.newInstance();
        digitalServicesFragment = DigitalServicesFragment.newInstance();
        myInfoFragment = InfoFragment.newInstance("myinfo");
        myInitiativeFragment = InfoFragment.newInstance("myinitiative");


        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        // A ColorStateList with one empty state set matches every state, so every bottom icon gets
        // the same tint whether selected or not.
        bottomNavigation.setItemIconTintList(new ColorStateList(
                new int[][]{
                        new int[]{}
                },
                new int[]{
                        Color.parseColor("#FFFFFF")
                }));
        bottomNavigation.setOnNavigationItemSelectedListener(navListener);

        // tabNum stays tab1 only when the intent has no extras. With extras but no TABNUM,
        // getString returns null, and the switch on null inside selectTab throws
        // NullPointerException, which the catch below turns into the home fragment. Example: a
        // launch carrying only ERRORCODE 314 lands there.
        String tabNum = "tab1";
        Bundle extras = getIntent().getExtras();
        if (extras !=null) {
            try {
                tabNum = extras.getString("TABNUM");
            }catch(Exception e){

            }
        }

        try {
            selectTab(tabNum);
        }catch (Exception e) {

            // Fallback that places the home fragment directly under the tab1 tag, skipping the
            // bottom bar selection.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_layout, homeFragment, "tab1");
            transaction.addToBackStack("tab1");
            transaction.commit();
        }
        bottomNavigation.setVisibility(View.VISIBLE);
        // The feedback list is requested last, after the first page is chosen;
        // buildFeedbackCategory can only find items once the list has been filled.
        loadAppConfig();

    }

    @Override
    protected void onPause() {
        // loggingEnabled is true only between onResume and onPause of this activity.
        super.onPause();
        ((GlobalClass)getApplicationContext()).loggingEnabled = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((GlobalClass)getApplicationContext()).loggingEnabled = true;
        // Checked on every resume. A failed host check shows a non-cancelable alert whose only
        // button goes to RetryDialogListener, and returns before the timer and the connectivity
        // check.
        boolean success = ((GlobalClass)getApplication()).verifyHost;
        if(!success){
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>Alert</font>"));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);

            alertDialog.setMessage("Connection to the server is not secure.");
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new RetryDialogListener(this));
            alertDialog.show();

            try{
                TextView tv = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                tv.setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int alertTitle = getResources().getIdentifier("alertTitle", "id", "android");
                TextView txtTitle = (TextView) alertDialog.getWindow().findViewById(alertTitle);
                txtTitle.setTypeface(Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL));
            }catch(Exception e){ }
            return;
        }

        boolean isAllow = ((GlobalClass)getApplication()).isJbAllowed;
        // waitTime is the current second modulo 4, so the first run comes 0 to 3 seconds later; at
        // second 47, 47 % 4 = 3 gives a 3000 ms delay. The 5 ms period never fires again because
        // the task cancels its timer on its first run.
        if(isAllow){
            Calendar now = Calendar.getInstance();
            int second = now.get(Calendar.SECOND);
            int waitTime = second % 4;
            // refreshTimer must be assigned before the task is built, because the task copies it
            // into ownTimer at construction.
            refreshTimer = new Timer();
            refreshTimer.schedule(new malaysia.gov.my.gosgstag.MainActivity.UiRefreshTask(), 1000*waitTime, 5);
        }

        // Runs on every normal resume, so the no-network dialog can appear each time the user
        // comes back while offline.
        checkInternetConnection();
    }

    private Timer refreshTimer;

    /**
     * Runs on the timer's background thread and posts UnsupportedDeviceDialogTask to the UI
     * thread, the only thread allowed to touch views.
     */
    class UiRefreshTask extends TimerTask {
        final MainActivity activity = MainActivity.this;
        /**
         * Captured when the task is built, so cancel stops this task's own timer even if a later
         * onResume replaces refreshTimer.
         */
        private final Timer ownTimer = refreshTimer;

        @Override
        public void run() {
            try{
                runOnUiThread(new UnsupportedDeviceDialogTask(this));
            }catch(Exception e){ }
            // Cancelling after the post keeps the 5 ms period from posting the dialog task again
            // and again.
            ownTimer.cancel();
        }
    }


    @Override
    public boolean onSearchRequested() {
        System.out.println("search bar activated");
        return super.onSearchRequested();
    }

    /**
     * Opens LoginActivity on the dashboard URL from GlobalClass with request code 2;
     * onActivityResult stores the cookie it returns.
     */
    public void startLoginActivity(){
        GlobalClass global = (GlobalClass)getApplicationContext();
        String uapAppUrl = global.getDashboardUrl();
        Log.d("MYUAP", "login url: "+uapAppUrl);
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("URL", uapAppUrl);
        startActivityForResult(loginIntent, 2);
    }

    /**
     * tab1 to tab4 only change the bottom bar selection, which runs navListener to swap fragments.
     * The four titled tags restyle the toolbar directly and replace the frame content. Any other
     * tag does nothing, and a null tag throws.
     */
    public void selectTab(String tag){
        Fragment selectedFragment = null;
        FragmentTransaction transaction;
        switch(tag){
            case "tab1":
                bottomNavigation.setSelectedItemId(R.id.navigation_home);
                break;
            case "tab_digital_services":
                // Every titled page applies the same look: the title replaces the logo, the
                // feedback button is hidden, the bar is coloured and the drawer icon turns white.
                titleText.setText(getResources().getString(R.string.title_services));
                titleText.setVisibility(View.VISIBLE);
                imgToolbar.setVisibility(View.GONE);
                msgButton.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.SeaGreen));
                drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.White));
                loginButton.setBackgroundTintList(new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#FFFFFF")
                        }));

                // An existing fragment with this tag is reused, and the addToBackStack call with the
                // tag is skipped. Only the first visit uses the prebuilt fragment.
                selectedFragment = getSupportFragmentManager().findFragmentByTag("tab_digital_services");
                if(selectedFragment == null){
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, digitalServicesFragment, "tab_digital_services");
                    transaction.addToBackStack("tab_digital_services");
                    transaction.commit();
                }else{
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, selectedFragment, "tab_digital_services");
                    transaction.commit();
                }
                break;
            case "tab_myinfo":
                titleText.setText("MyInfo");
                titleText.setVisibility(View.VISIBLE);
                imgToolbar.setVisibility(View.GONE);
                msgButton.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.SeaGreen));
                drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.White));
                loginButton.setBackgroundTintList(new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#FFFFFF")
                        }));

                // Same reuse rule as digital services: a back stack entry is added only on the
                // first visit to this tag.
                selectedFragment = getSupportFragmentManager().findFragmentByTag("tab_myinfo");
                if(selectedFragment == null){
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, myInfoFragment, "tab_myinfo");
                    transaction.addToBackStack("tab_myinfo");
                    transaction.commit();
                }else{
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, selectedFragment, "tab_myinfo");
                    transaction.commit();
                }
                break;

            case "tab_myinitiative":
                // Language 1 gets one spelling of the title, and every other language value gets
                // the other.
                if(((GlobalClass)getApplicationContext()).getLanguage() == 1) {
                    titleText.setText("MyInitiative");
                }else{
                    titleText.setText("MyInisiatif");
                }
                titleText.setVisibility(View.VISIBLE);
                imgToolbar.setVisibility(View.GONE);
                msgButton.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.SeaGreen));
                drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.White));
                loginButton.setBackgroundTintList(new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#FFFFFF")
                        }));

                selectedFragment = getSupportFragmentManager().findFragmentByTag("tab_myinitiative");
                if(selectedFragment == null){
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, myInitiativeFragment, "tab_myinitiative");
                    transaction.addToBackStack("tab_myinitiative");
                    transaction.commit();
                }else{
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, selectedFragment, "tab_myinitiative");
                    transaction.commit();
                }
                break;

            case "tab_life_events":
                titleText.setText(getResources().getString(R.string.title_life_events));
                titleText.setVisibility(View.VISIBLE);
                imgToolbar.setVisibility(View.GONE);
                msgButton.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.SeaGreen));
                drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.White));
                loginButton.setBackgroundTintList(new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                Color.parseColor("#FFFFFF")
                        }));

                selectedFragment = getSupportFragmentManager().findFragmentByTag("tab_life_events");
                if(selectedFragment == null){
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, lifeEventsFragment, "tab_life_events");
                    transaction.addToBackStack("tab_life_events");
                    transaction.commit();
                }else{
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, selectedFragment, "tab_life_events");
                    transaction.commit();
                }
                break;
            case "tab2":
                bottomNavigation.setSelectedItemId(R.id.navigation_contactus);
                break;
            case "tab3":
                bottomNavigation.setSelectedItemId(R.id.navigation_search);
                break;
            case "tab4":
                bottomNavigation.setSelectedItemId(R.id.navigation_more);
                break;
        }
    }

    /**
     * type must be non-null. "CONT" and "CAT" pick their calls; any other value, unknown ones
     * included, fetches a subcategory. type is passed on so the callback can tell which call
     * answered.
     */
    void fetchContentByType(String type, String code){
        Call<ServiceResponse> call;

        if(type.equals("CONT")){
            GlobalClass g = (GlobalClass)getApplicationContext();
            // Each branch sends the language from GlobalClass, not the stored app_lang preference
            // that loadLanguageContent uses.
            call = g.apiService.getContent(code, ((GlobalClass)getApplicationContext()).getLanguage());
        }else if(type.equals("CAT")){
            GlobalClass g = (GlobalClass)getApplicationContext();
            call = g.apiService.getServiceCategory(code, ((GlobalClass)getApplicationContext()).getLanguage());
        }else{
            GlobalClass g = (GlobalClass)getApplicationContext();
            call = g.apiService.getSubcategory(code, ((GlobalClass)getApplicationContext()).getLanguage());
        }
        call.enqueue(new CategoryResponseCallback(this, type));
    }

    /**
     * Any drawer item only closes the drawer; returning true shows the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item){
        item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
