/*
 * Robolectric tests drive sign-in, resuming a kept session, sign-out, session expiry and a
 * signed-in integrated service against the portal server that TestPortal starts. Each test first
 * calls TestPortal.connect so the app's API client points at that server. Each next screen is
 * built by hand from the intent the previous one started, and results go back through
 * receiveResult, because Robolectric starts no activity itself. loadPage acts as the WebView, and
 * cookies pass between app and server through the shared CookieManager. Every wait goes through
 * TestPortal.await, which pumps the main looper.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import portal.PortalServer;

/** Sign-in, resume, sign-out, session expiry and a signed-in integrated service (jobs B1–B5). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /** Plays the WebView: loads the page with the cookies it holds, keeps the cookie it sets, and reports the page finished. */
    static void loadPage(WebView view, String url) throws Exception {
        // openConnection only prepares the request, so the Cookie header can still be set before
        // the first header read sends it.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        String held = CookieManager.getInstance().getCookie(url);
        if (held != null) c.setRequestProperty("Cookie", held);
        // Reading a header sends the request, so the Cookie property above has to be set before
        // this line.
        String set = c.getHeaderField("Set-Cookie");
        c.getResponseCode();
        c.disconnect();
        // The cookie is stored under the page's URL before onPageFinished runs, so the activity
        // finds it in CookieManager as a real WebView would have left it.
        if (set != null) CookieManager.getInstance().setCookie(url, set);
        // Robolectric's WebView fetches nothing, so the client the activity installed is told by
        // hand that the page finished; LoginActivity and LogoutActivity act there.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
    }

    /** The launcher's screen, with the More tab open. */
    public static MainActivity openMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        // With a condition that already holds, await skips its loop and idles the looper once,
        // which runs the tab switch's pending work.
        TestPortal.await(() -> true);
        return main;
    }

    /** Taps the More tab's entry with the given label. */
    public static void tapMore(MainActivity main, int label) {
        Fragment more = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // the list shows once the footer links have come
        TestPortal.await(() -> findList(more.getView()) != null);
        // findList walks the view tree depth first, so the first ExpandableListView in child order
        // is used.
        ExpandableListView list = findList(more.getView());
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Entries are matched on getCategoryName against the label's text in the app's current
        // language.
        String text = main.getString(label);
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (text.equals(((MenuDataItem) adapter.getChild(g, c)).getCategoryName())) {
                    // The group is expanded first because a child of a collapsed group has no flat
                    // position in the list. With no group open before, group 1's child 2 packs to
                    // flat 4: group 0's row, group 1's row, then children 0 to 2.
                    list.expandGroup(g);
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    // ExpandableListView turns the flat position back into a child click, so the
                    // app's child listener runs with no row view.
                    list.performItemClick(null, flat, 0);
                    TestPortal.await(() -> true);
                    return;
                }
            }
        }
        // Reached only when no child of any group carries the label.
        throw new AssertionError("no entry " + text + " on the More tab");
    }

    /** Waits for the app's dialog with the given message (the home screen may show others, such as the rooted-device alert). */
    public static AlertDialog dialog(String message) {
        // Each call rescans all dialogs shown so far, so a dialog that appears while await waits
        // is found.
        java.util.function.Supplier<AlertDialog> find = () -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                // String.valueOf turns a missing message into "null", so equals never sees null;
                // only AlertDialogs are compared.
                if (d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) return (AlertDialog) d;
            }
            return null;
        };
        TestPortal.await(() -> find.get() != null);
        // Scans once more to return the match; if none came, await has already failed the test.
        return find.get();
    }

    /**
     * Returns null for a null view or a tree with no ExpandableListView, so await keeps waiting
     * until the list is attached.
     */
    private static ExpandableListView findList(android.view.View v) {
        if (v instanceof ExpandableListView) return (ExpandableListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ExpandableListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /**
     * A toolbar sign-in returns the server's session cookie, and MainActivity keeps it and
     * restarts on the More tab, which then opens the profile.
     */
    @Test
    public void signInFromTheToolbarKeepsTheSessionAndReopensOnMore() throws Exception {
        GlobalClass app = TestPortal.connect();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.login_btn).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        // Request code 2 is the one MainActivity's result handling receives for sign-in.
        assertEquals(2, login.requestCode);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        String url = shadowOf(screen.webView).getLastLoadedUrl();
        assertEquals(TestPortal.server().baseUrl() + "portal-protected/dashboard?language=MY", url);
        // The first load fetches the dashboard, and the server's Set-Cookie becomes the session
        // that LoginActivity hands back once the page finishes.
        loadPage(screen.webView, url);
        TestPortal.await(screen::isFinishing);
        String cookie = shadowOf(screen).getResultIntent().getStringExtra("cookie");
        // The cookie itself is the failure message, so a failing run shows what came back.
        assertTrue(cookie, cookie.contains("_shibsession_"));
        // Passes LoginActivity's result to MainActivity as Android would when the screen closes.
        shadowOf(main).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(cookie, app.getSessionCookie());
        Intent again = shadowOf(main).getNextStartedActivity();
        // The restart intent carries TABNUM "tab4", which selects the More tab on creation.
        assertEquals("tab4", again.getStringExtra("TABNUM"));
        // restarted on the More tab, which now offers the signed-in citizen's profile
        shadowOf(main).clearNextStartedActivities();
        MainActivity more = Robolectric.buildActivity(MainActivity.class, again).setup().get();
        assertEquals(R.id.navigation_more, ((BottomNavigationView) more.findViewById(R.id.navigation)).getSelectedItemId());
        tapMore(more, R.string.profile);
        // Tapping the profile entry may start the activity only after the app's own checks reply,
        // so the test waits for it.
        TestPortal.await(() -> shadowOf(more).peekNextStartedActivity() != null);
        assertEquals(ProfileActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A cookie the app already holds makes LoginActivity close with RESULT_OK and that same
     * cookie, with no page loaded.
     */
    @Test
    public void aStoredSessionClosesTheSignInScreenAtOnce() throws Exception {
        GlobalClass app = TestPortal.connect();
        String cookie = TestPortal.signIn(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.login_btn).performClick();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestPortal.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(cookie, shadowOf(screen).getResultIntent().getStringExtra("cookie"));
    }

    @Test
    public void aSessionTheServerEndedKeepsTheSignInPageForANewSignIn() throws Exception {
        GlobalClass app = TestPortal.connect();
        // A cookie with the server's session name but a value the server does not accept as a
        // session.
        String stale = PortalServer.SESSION_COOKIE + "=ended";
        app.setSessionCookie(stale);
        Intent intent = new Intent(app, LoginActivity.class).putExtra("URL", app.getDashboardUrl());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Half a second of real time lets LoginActivity's check of the kept cookie reply; if the
        // screen is still open afterwards, the cookie was refused.
        long later = System.nanoTime() + 500_000_000L;
        TestPortal.await(() -> System.nanoTime() > later);
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.webView.getVisibility());
        loadPage(screen.webView, shadowOf(screen.webView).getLastLoadedUrl());
        TestPortal.await(screen::isFinishing);
        String fresh = shadowOf(screen).getResultIntent().getStringExtra("cookie");
        // The cookie handed back must not still hold the refused pair.
        assertFalse(fresh.contains(stale));
        // The server accepts the new cookie, so the API answers 200.
        assertEquals(200, GlobalClass.apiService.checkOkStatus(fresh, 1).execute().code());
    }

    /**
     * A failed sub-resource such as an image must not hide the sign-in page.
     */
    @Test
    public void aFailedResourceOfTheSignInPageLeavesThePageShown() throws Exception {
        GlobalClass app = TestPortal.connect();
        Intent intent = new Intent(app, LoginActivity.class).putExtra("URL", app.getDashboardUrl());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The proxy answers every call with false, so isForMainFrame reports false, as for an
        // image or script of the page.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> false);
        shadowOf(screen.webView).getWebViewClient().onReceivedError(screen.webView, image, null);
        assertEquals(View.VISIBLE, screen.webView.getVisibility());
    }

    /**
     * Sign-out from More clears the kept cookie and ends the session on the server, then
     * MainActivity restarts itself.
     */
    @Test
    public void signOutFromMoreEndsTheSessionHereAndOnTheServer() throws Exception {
        GlobalClass app = TestPortal.connect();
        String cookie = TestPortal.signIn(app);
        MainActivity main = openMore();
        tapMore(main, R.string.logout_str);
        ShadowActivity.IntentForResult logout = shadowOf(main).getNextStartedActivityForResult();
        // Request code 1 marks the sign-out result for MainActivity.
        assertEquals(1, logout.requestCode);
        LogoutActivity screen = Robolectric.buildActivity(LogoutActivity.class, logout.intent).setup().get();
        loadPage(screen.webView, app.getLogoutUrl());
        // LogoutActivity finishes inside onPageFinished itself, so no wait comes first.
        assertTrue(screen.isFinishing());
        assertEquals("", app.getSessionCookie());
        // The server now refuses the old cookie with 401.
        assertEquals(401, GlobalClass.apiService.checkOkStatus(cookie, 1).execute().code());
        // No result data is needed; MainActivity restarts on the result code alone.
        shadowOf(main).receiveResult(logout.intent, shadowOf(screen).getResultCode(), null);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A session started over an hour ago blocks the profile, shows the expiry dialog, and its
     * button clears the cookie and restarts home.
     */
    @Test
    public void anHourOldSessionShowsTheExpiredDialogAndReturnsHome() throws Exception {
        GlobalClass app = TestPortal.connect();
        TestPortal.signIn(app);
        MainActivity main = openMore();
        // The start time is 61 minutes back in the pattern SessionStartTime is stored in: at
        // 12:00:00 this writes 10:59:00 of the same day.
        String hourAgo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 61 * 60 * 1000));
        // commit writes at once, so the check on the next tap reads the old time.
        app.getSharedPreferences("MySession", 0).edit().putString("SessionStartTime", hourAgo).commit();
        tapMore(main, R.string.profile);
        AlertDialog dialog = dialog(main.getString(R.string.session_expired));
        // Nothing has started yet, so the profile stays closed while the dialog shows.
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestPortal.await(() -> true);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the home screen replace the whole back stack.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", app.getSharedPreferences("MySession", 0).getString("sessionCookie", null));
    }

    /**
     * With INJECT set, LoginActivity opens a service URL, stays open on other pages, and on the
     * profile page finishes with the service's cookie as "new_cookie".
     */
    @Test
    public void anIntegratedServiceOpensSignedInAndHandsBackItsCookie() throws Exception {
        GlobalClass app = TestPortal.connect();
        String cookie = TestPortal.signIn(app);
        // the extras DigitalServices' NavigationClickListener passes; the service itself is not called
        String service = "https://203.0.113.10/eservice/";
        Intent intent = new Intent(app, LoginActivity.class).putExtra("URL", service).putExtra("INJECT", true);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals(service, shadowOf(screen.webView).getLastLoadedUrl());
        // Puts the session cookie where CookieManager reports it for the service, as the service's
        // pages would leave it.
        CookieManager.getInstance().setCookie(service, cookie);
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // A page other than the profile page leaves the screen open.
        client.onPageFinished(screen.webView, service + "home");
        TestPortal.await(() -> true);
        assertFalse(screen.isFinishing());
        // The profile page closes the screen during onPageFinished, so the finish is checked at
        // once.
        client.onPageFinished(screen.webView, service + "profile");
        assertTrue(screen.isFinishing());
        assertEquals(cookie, shadowOf(screen).getResultIntent().getStringExtra("new_cookie"));
    }
}
