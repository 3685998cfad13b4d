/*
 * Application object that holds app-wide state: the Retrofit API service and the base URL chosen
 * from stored settings, plus the language, font, session cookie, cached bookmark and notification
 * lists, and page URLs built from the base URL. onCreate loads prefs into the static settingsPrefs
 * before loadLanguage and initApiService read it, so those calls depend on that order. The class
 * registers itself for activity lifecycle callbacks. On every activity resume it reapplies the
 * stored language, and on every activity destroy it writes the bookmarks back. Bookmarks and
 * notifications are kept in SharedPreferences as hex strings of serialized lists.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import androidx.core.content.res.ResourcesCompat;
import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import malaysia.gov.my.gosgstag.Adapters.BookmarksAdapter;
import malaysia.gov.my.gosgstag.Adapters.NotificationsAdapter;
import malaysia.gov.my.gosgstag.Helpers.LocaleContextWrapper;
import malaysia.gov.my.gosgstag.Helpers.SerializationUtil;
import malaysia.gov.my.gosgstag.api.ApiClientFactory;
import malaysia.gov.my.gosgstag.api.GosgApi;

public class GlobalClass extends Application implements Application.ActivityLifecycleCallbacks {


    public ArrayList<MenuDataItem> mainMenuItems;
    public ArrayList<MenuDataItem> footerMenuItems;
    /**
     * Null until loaded. getBookmarks and getNotifications load these from SharedPreferences on
     * first use, and onCreate loads bookmarks eagerly.
     */
    private ArrayList<NotificationsAdapter.NotifItem> notifications;
    private ArrayList<BookmarksAdapter.BookmarkItem> bookmarks;

    /**
     * Language code read from "app_lang". onActivityResumed maps 1 to English and any other value
     * to Malay ("ms"). -1 means not yet read, so getLanguage reloads it.
     */
    private int appLanguage = -1;
    /**
     * Built by initApiService. When it is null, onActivityResumed sends the user to the home
     * screen.
     */
    public static GosgApi apiService;

    /**
     * Set to 1, 2 or 3 to match the "app_env" setting, and left unchanged for any other value.
     */
    public static int appEnvironment;
    public boolean loggingEnabled = false;
    public boolean firstRun = true;
    public boolean forceRefresh = false;
    public boolean cacheEnabled = true;
    /**
     * These three are filled by loadSettings at startup from MySettingsPrefs.
     */
    public boolean allowNotifications;
    public boolean vibrateEnabled;
    public String ringtoneFile;
    public boolean verifyHost = true;
    /**
     * Lets MainActivity run its timed job that checks for a rooted device on resume.
     */
    public boolean isJbAllowed = true;
    /**
     * Cleared when creating the API client throws in initApiService.
     */
    public static boolean apiAvailable = true;
    public static boolean appStarted = false;

    public static String pendingSearch="";

    private CookieManager cookieManager;

    /**
     * Static so the static initApiService can read settings. It is assigned in onCreate, and
     * getLanguage creates it if it is still null.
     */
    private static SharedPreferences settingsPrefs;
    /**
     * Application context saved in onCreate so the static initApiService can pass it to the client
     * factory.
     */
    private static Context appContext;

    private static int[] encodedValues = {
            0x3B, 0x38, 0x3C, 0x3E, 0x38, 0x3A, 0x3A, 0x39, 0x38, 0x38, 0x41, 0x69, 0x6B, 0x6A,
            0x3A, 0x69, 0x3D, 0x38, 0x3B, 0x6C, 0x6C, 0x40, 0x6D, 0x6D, 0x39, 0x3B, 0x40, 0x3F,
            0x3E, 0x6D, 0x3D, 0x6D, 0x6A, 0x41, 0x6B, 0x41, 0x38, 0x3D, 0x6E, 0x3F, 0x40, 0x3B,
            0x6D, 0x3B, 0x3D, 0x3F, 0x6E, 0x3D, 0x3F, 0x40, 0x3B, 0x39, 0x6B, 0x6D, 0x3A, 0x69,
            0x69, 0x38, 0x3A, 0x6B, 0x6E, 0x6A, 0x3F, 0x6A, 0x69, 0x39, 0x3B, 0x6A, 0x6A, 0x41,
            0x3A, 0x3D, 0x3E, 0x40, 0x38, 0x3A, 0x3A, 0x39, 0x38, 0x38, 0x6C, 0x40, 0x40, 0x3E,
            0x3C, 0x6B, 0x3D, 0x38, 0x6C, 0x38, 0x3C, 0x3C, 0x6B, 0x6E, 0x6E, 0x3B, 0x3C, 0x40,
            0x6B, 0x3A, 0x40, 0x41, 0x6A, 0x39, 0x3B, 0x69, 0x6D, 0x3D, 0x3B, 0x39, 0x40, 0x41,
            0x38, 0x69, 0x69, 0x6A, 0x69, 0x3C, 0x6D, 0x3C, 0x6A, 0x3D, 0x3C, 0x6B, 0x39, 0x40,
            0x3F, 0x3A, 0x3A, 0x6D, 0x6A, 0x6D, 0x6C, 0x6A, 0x6D, 0x3C, 0x3D, 0x40, 0x3A, 0x41,
            0x69, 0x3E, 0x3C, 0x6C,
    };

    /**
     * Current server root, overwritten by initApiService. The URL getters append paths directly
     * after it, and getBaseUrlTrimmed removes its last character, so values here end in '/'.
     */
    private static String baseUrl="https://prod.app.example/";

    /**
     * Static cache for getTypeface. Once set, later changes to the CUSTOM_THEME pref are not
     * picked up until setTypefaceByName replaces it.
     */
    private static Typeface customTypeface =null;


    /**
     * In-memory copy of the session cookie. When it is empty, getSessionCookie falls back to the
     * "MySession" prefs.
     */
    private String sessionCookie = "";

    /**
     * Bookmarks are written out each time any activity is destroyed, so edits made to the list
     * returned by getBookmarks persist.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        saveBookmarks();
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        System.out.println("Application Resumed");

        // If no API client exists, an intent for the launcher home screen is started. The method
        // still continues and reapplies the language below.
        if(GlobalClass.apiService==null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        Configuration config=getBaseContext().getResources().getConfiguration();
        String lang;
        // The language is reread on each resume so a change saved in settings takes effect. 1
        // gives "en"; anything else, including the default 2, gives "ms".
        appLanguage=settingsPrefs.getInt("app_lang",2);
        if(appLanguage==1) lang="en";
        else lang="ms";
        LocaleContextWrapper.wrapLocale(LocaleContextWrapper.wrapLocaleWithFontScale(this.getBaseContext(), lang),lang);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appStarted = false;
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(this);

        // Prefs must be loaded before loadLanguage and initApiService, which read settingsPrefs
        // without a null check.
        if(settingsPrefs==null) settingsPrefs = this.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE);

        loadLanguage();
        initApiService();
        // From here on, uncaught exceptions on any thread go to CrashRestartHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashRestartHandler(this));

        loadBookmarks();
        loadSettings();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }


    /**
     * Compares links ignoring case, so a stored "ABC" matches a query of "abc". A null link
     * argument throws at toLowerCase.
     */
    public boolean isBookmarked(String link) {
        if(getBookmarks()==null) return false;
        for (BookmarksAdapter.BookmarkItem item : getBookmarks()) {
            if (item.getLink().toLowerCase().equals(link.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every bookmark whose title equals the given one ignoring case, not just the first
     * match. j is stepped back after each removal so the element shifted into slot j is also
     * checked. Nothing is saved here; saveBookmarks runs when an activity is destroyed.
     */
    public void removeBookmark(String title) {
        if(getBookmarks()==null) return;
        for(int j=0; j<getBookmarks().size(); j++) {
            BookmarksAdapter.BookmarkItem item=getBookmarks().get(j);
            if (item.getTitle().toLowerCase().equals(title.toLowerCase())) {
                getBookmarks().remove(j);
                j--;
            }
        }
    }

    /**
     * Runs "which su" and treats any output line as a found su binary. Any failure to run the
     * command counts as not found. The process is destroyed in every case.
     */
    private static boolean hasSuBinware() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null)
                process.destroy();
        }
    }

    /**
     * Checks in this order: test-keys in the build tags, an su file in any PATH directory, a fixed
     * list of su and Superuser paths, then the which probe. The first hit returns true.
     */
    public static boolean isDeviceRooted() {
        // get from build info
        String buildTags = android.os.Build.TAGS;
        if (buildTags != null && buildTags.toLowerCase().contains("test-keys")) {
            return true;
        }

        // look for su binaries or Superuser.apk
        try {
            // If PATH is unset, split throws, and the catch skips both file checks and goes
            // straight to the which probe.
            String PATH = System.getenv("PATH");

            String[] dirs=PATH.split(":");
            for(String dir : dirs) {
                File file1 = new File(dir, "su");
                if(file1.exists()) {
                    return true;
                }
            }

            String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                    "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su" };
            for (String path : paths) {
                if (new File(path).exists()) return true;
            }
        } catch (Exception e1) {
            // ignore
        }

        return hasSuBinware();
    }

    /**
     * Maps "app_env" values 1, 2 and 3 to fixed servers and records the choice in appEnvironment;
     * other values keep the current baseUrl. appEnvironment still follows app_env even when
     * server_url replaces the URL. If client creation throws, apiAvailable becomes false and
     * apiService keeps its previous value.
     */
    public static void initApiService() {
        int server=settingsPrefs.getInt("app_env",1);
        String baseUrlNew;
        if(server==1) {
            baseUrlNew="https://prod.app.example/";
            baseUrl=baseUrlNew;
            appEnvironment=1;
        }
        else if(server==2) {
            baseUrlNew="https://staging.app.example/";
            baseUrl=baseUrlNew;
            appEnvironment=2;
        }
        else if(server==3) {
            baseUrlNew="https://10.1.71.176/";
            baseUrl=baseUrlNew;
            appEnvironment=3;
        }
        else baseUrlNew=baseUrl;
        // a server named in the settings (such as a stand-in on this machine) replaces the one above
        baseUrlNew=settingsPrefs.getString("server_url",baseUrlNew);
        baseUrl=baseUrlNew;
        try {
            GlobalClass.apiService = ApiClientFactory.createClient(baseUrlNew, appContext).create(GosgApi.class);
        }
        catch (Exception e) {
            apiAvailable=false;
        }
    }


    public void loadLanguage() {
        appLanguage=settingsPrefs.getInt("app_lang",2);
    }


    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Drops the final character, normally the trailing '/'. It throws on an empty baseUrl.
     */
    public static String getBaseUrlTrimmed() {
        return baseUrl.substring(0,baseUrl.length()-1);
    }

    /**
     * The key is appended as-is, without URL encoding, so callers must pass text that is already
     * valid in a query string.
     */
    public String getSearchUrl(String key) {
        return baseUrl+"portal/search?key="+key;
    }

    /**
     * Loads from prefs when the cached list is null. It returns the live list, so changes made by
     * callers alter the cache directly.
     */
    public ArrayList<BookmarksAdapter.BookmarkItem> getBookmarks() {
        if(bookmarks!=null) return bookmarks;
        else {
            loadBookmarks();
            return bookmarks;
        }
    }

    /**
     * Fetches the WebView CookieManager singleton once and enables cookie acceptance on first use.
     */
    public CookieManager getCookieManager() {
        if(cookieManager==null) {
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
        }
        return cookieManager;
    }

    public String getDashboardUrl() {
        return baseUrl+"portal-protected/dashboard";
    }

    public String getDocumentsUrl() {
        return baseUrl+"media/documents/";
    }

    public String getExamResultUrl() {
        return baseUrl+"portal-protected/examresult?service=76&agency=101";
    }

    public String getFeedbackUrl() {
        return baseUrl+"portal/feedback";
    }

    /**
     * On first call, picks the font named by the CUSTOM_THEME pref and caches it statically.
     * Unknown names, including the "DEFAULT" fallback, give Arial.
     */
    public Typeface getTypeface() {
        if(customTypeface==null) {
            String fontName;
            SharedPreferences myPrefs=this.getSharedPreferences("MySettingsPrefs",Context.MODE_PRIVATE);
            fontName = myPrefs.getString("CUSTOM_THEME", "DEFAULT");
            switch(fontName) {
                case "Georgia": customTypeface= ResourcesCompat.getFont(this,R.font.georgia); break;
                case "Arial": customTypeface= ResourcesCompat.getFont(this,R.font.arial); break;
                case "Calibri": customTypeface= ResourcesCompat.getFont(this,R.font.calibri); break;
                case "Roboto": customTypeface= ResourcesCompat.getFont(this,R.font.roboto_regular); break;
                case "Roboto Light": customTypeface= ResourcesCompat.getFont(this,R.font.roboto_light); break;
                default: customTypeface= ResourcesCompat.getFont(this,R.font.arial); break;
            }
        }
        return customTypeface;
    }

    /**
     * Identifies the current font by reference comparison against each font resource. Anything
     * unmatched reports Arial.
     */
    public String getFontFileName() {
        Typeface current=getTypeface();
        if(current==ResourcesCompat.getFont(this,R.font.georgia)) return "georgia.ttf";
        else if(current==ResourcesCompat.getFont(this,R.font.arial)) return "arial.ttf";
        else if(current==ResourcesCompat.getFont(this,R.font.calibri)) return "calibri.ttf";
        else if(current==ResourcesCompat.getFont(this,R.font.roboto_regular)) return "roboto_regular.ttf";
        else if(current==ResourcesCompat.getFont(this,R.font.roboto_light)) return "roboto_light.ttf";
        else return "arial.ttf";
    }

    /**
     * Uses the same reference matching as getFontFileName, but returns the display names that
     * setTypefaceByName accepts.
     */
    public String getFontName() {
        Typeface current=getTypeface();
        if(current==ResourcesCompat.getFont(this,R.font.georgia)) return "Georgia";
        else if(current==ResourcesCompat.getFont(this,R.font.arial)) return "Arial";
        else if(current==ResourcesCompat.getFont(this,R.font.calibri)) return "Calibri";
        else if(current==ResourcesCompat.getFont(this,R.font.roboto_regular)) return "Roboto";
        else if(current==ResourcesCompat.getFont(this,R.font.roboto_light)) return "Roboto Light";
        else return "Arial";
    }

    /**
     * Replaces the cached typeface only. It does not write CUSTOM_THEME, so after a restart
     * getTypeface reads the pref again.
     */
    public void setTypefaceByName(String name) {
        switch(name) {
            case "Georgia": customTypeface = ResourcesCompat.getFont(this,R.font.georgia); break;
            case "Arial": customTypeface = ResourcesCompat.getFont(this,R.font.arial); break;
            case "Calibri": customTypeface = ResourcesCompat.getFont(this,R.font.calibri); break;
            case "Roboto": customTypeface = ResourcesCompat.getFont(this,R.font.roboto_regular); break;
            case "Roboto Light": customTypeface = ResourcesCompat.getFont(this,R.font.roboto_light); break;
            default: customTypeface = ResourcesCompat.getFont(this,R.font.arial); break;
        }
    }

    public String getSupportEmail() {
        // The staging address is chosen whenever baseUrl contains "staging", including when a
        // custom server_url is set.
        if(baseUrl.contains("staging")) return "support-staging@app.example";
        else return "support@app.example";
    }

    public int getLanguage() {
        // A value above 0 is returned from the cache. Otherwise the value is read from prefs, with
        // a default of 2.
        if(appLanguage>0) return appLanguage;
        else {
            if(settingsPrefs==null) settingsPrefs=this.getSharedPreferences("MySettingsPrefs",Context.MODE_PRIVATE);
            appLanguage=settingsPrefs.getInt("app_lang",2);
            return appLanguage;
        }
    }

    public String getLogoutUrl() {
        return baseUrl+"uapsso/Logout";
    }

    public String getImagesUrl() {
        return baseUrl+"media/images/";
    }

    public ArrayList<NotificationsAdapter.NotifItem> getNotifications() {
        if(notifications!=null) return notifications;
        else {
            loadNotifications();
            return notifications;
        }
    }

    public String getProfileImageUrl() {
        return baseUrl+"media/imgprofile/";
    }

    public String getSessionCookie() {
        boolean sessionValid=true;
        SharedPreferences sessionCookiePrefs = this.getSharedPreferences("MySession", Context.MODE_PRIVATE);
        String sessionStart=sessionCookiePrefs.getString("SessionStartTime","");
        // sessions started more than one hour ago are treated as expired
        if(!sessionStart.equals("")) {
            try {
                // Uses the same pattern and default time zone that setSessionCookie writes with,
                // so the parse matches the stored stamp.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dateNow = new Date();
                Date sessionStartDate = simpleDateFormat.parse(sessionStart);
                long milliseconds = sessionStartDate.getTime();
                if (milliseconds < (dateNow.getTime() - (60 * 60 * 1000))) {
                    sessionValid = false;
                }
            } catch(Exception ignored) { }
        }

        if(!sessionValid) return "";

        // When the session is valid, returns the in-memory cookie, or loads it from prefs when the
        // in-memory copy is empty.
        if(sessionCookie!=null && !sessionCookie.equals("")) return sessionCookie;
        else {
            sessionCookie = sessionCookiePrefs.getString("sessionCookie", "");
            return sessionCookie;
        }
    }

    public String getTrafficInfoUrl() {
        return baseUrl+"portal/trafficinfo?service=38&agency=101";
    }

    public String getSummonUrl() {
        return baseUrl+"portal-protected/pdrm/summon-traffic?service=52&agency=116";
    }

    public SSLSocketFactory getTrustAllSocketFactory() {
        try {
            TrustManager[] trustAllCerts = new TrustManager[] { new TrustAllManager(this) };

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
            return sslContext.getSocketFactory();
        } catch(Exception e) { return null; }
    }

    public String getUploadsUrl() {
        return baseUrl+"media/uploads/";
    }

    /**
     * When "dataset" is absent, the default is a serialized empty list, so a first run yields an
     * empty list. Any deserialization error also leaves an empty list.
     */
    private void loadBookmarks() {
        SharedPreferences myBookmarks=getSharedPreferences("MyBookmarks",MODE_PRIVATE);
        try {
            bookmarks = ((ArrayList<BookmarksAdapter.BookmarkItem>) SerializationUtil
                    .deserializeFromHex(myBookmarks.getString("dataset", SerializationUtil.serializeToHex(new ArrayList<BookmarksAdapter.BookmarkItem>()))));
        }
        catch (Exception e) {
            e.printStackTrace();
            bookmarks = new ArrayList<>();
        }
    }

    /**
     * Uses the same scheme as loadBookmarks, under the "allNotifs" key in MyNotifications.
     */
    private void loadNotifications() {
        SharedPreferences myNotifications=getSharedPreferences("MyNotifications",MODE_PRIVATE);
        try {
            notifications = ((ArrayList<NotificationsAdapter.NotifItem>) SerializationUtil
                    .deserializeFromHex(myNotifications.getString("allNotifs", SerializationUtil.serializeToHex(new ArrayList<NotificationsAdapter.NotifItem>()))));
        }
        catch (Exception e) {
            e.printStackTrace();
            notifications = new ArrayList<>();
        }
    }

    /**
     * When unset, notifications and vibration default to on and the ringtone defaults to "".
     */
    private void loadSettings() {
        SharedPreferences myPrefs = getSharedPreferences("MySettingsPrefs", MODE_PRIVATE);
        allowNotifications = myPrefs.getBoolean("allowNotif",true);
        vibrateEnabled = myPrefs.getBoolean("vibrateMode",true);
        ringtoneFile = myPrefs.getString("ringtoneFile","");
    }

    /**
     * If serialization throws, the editor is still applied without the key change, which leaves
     * the previous dataset in place.
     */
    public void saveBookmarks() {
        SharedPreferences.Editor myBookmarksEditor=getSharedPreferences("MyBookmarks",MODE_PRIVATE).edit();
        try {
            myBookmarksEditor.putString("dataset", SerializationUtil.serializeToHex(bookmarks));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        myBookmarksEditor.apply();
    }

    /**
     * Works the same way as saveBookmarks, for the notifications list.
     */
    public void saveNotifications() {
        SharedPreferences.Editor myNotificationsEditor=getSharedPreferences("MyNotifications",MODE_PRIVATE).edit();
        try {
            myNotificationsEditor.putString("allNotifs", SerializationUtil.serializeToHex(notifications));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        myNotificationsEditor.apply();
    }


    public void clearCookies(Context context) {
        // From API 22 onward, cookies are cleared and flushed through CookieManager directly.
        // Older versions clear them inside a CookieSyncManager sync session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Log.d("MYCHECK", "Using clearCookies code for API >=" + String.valueOf(android.os.Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            Log.d("MYCHECK", "Using clearCookies code for API <" + String.valueOf(android.os.Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }


    /**
     * Stores the cookie in memory and in prefs. A non-empty value stamps the current time as
     * SessionStartTime, which getSessionCookie uses for expiry. An empty value clears the start
     * time and removes all WebView cookies if any exist. A null argument throws at the equals
     * check after the in-memory copy is set.
     */
    public void setSessionCookie(String sessionCookie) {
        this.sessionCookie=sessionCookie;
        SharedPreferences.Editor sessionCookiePrefsEditor=getSharedPreferences("MySession",Context.MODE_PRIVATE).edit();
        sessionCookiePrefsEditor.putString("sessionCookie", sessionCookie);
        if(!sessionCookie.equals("")) {
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateTime= new Date();
            String sessStart=String.valueOf(simpleDateFormat.format(dateTime));
            sessionCookiePrefsEditor.putString("SessionStartTime", sessStart);
        }
        else {
            sessionCookiePrefsEditor.putString("SessionStartTime", "");
            if(getCookieManager().hasCookies()) {
                getCookieManager().removeAllCookies(new IgnoreBooleanCallback(this));
            }
        }
        sessionCookiePrefsEditor.apply();
    }
}
