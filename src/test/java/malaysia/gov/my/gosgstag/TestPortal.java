package malaysia.gov.my.gosgstag;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.widget.GridView;
import com.google.firebase.FirebaseApp;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;
import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import portal.PortalServer;

/** Test helpers: the stand-in portal server, the app pointed at it, and waiting for its replies. */
public final class TestPortal {

    private static PortalServer server;

    private TestPortal() {
    }

    public static synchronized PortalServer server() {
        try {
            if (server == null) server = PortalServer.start();
            return server;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the server_url setting to the stand-in and rebuilds the API client, as a change of server does. */
    public static GlobalClass connect() throws Exception {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        // the host starts Firebase through FirebaseInitProvider, which Robolectric doesn't run
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
        SharedPreferences prefs = app.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE);
        prefs.edit().putString("server_url", server().baseUrl()).commit();
        // GlobalClass keeps the preferences of the first Application of the JVM; each test has its own
        Field f = GlobalClass.class.getDeclaredField("settingsPrefs");
        f.setAccessible(true);
        f.set(null, prefs);
        GlobalClass.initApiService();
        return app;
    }

    /** Points the app at a port where nothing listens, as when the portal can't be reached; returns that port. */
    public static int unreachable(Context context) throws Exception {
        int deadPort;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        context.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://127.0.0.1:" + deadPort + "/").commit();
        GlobalClass.initApiService();
        return deadPort;
    }

    /**
     * Signs in as the stand-in's citizen: the cookie its dashboard page issues is kept as the session,
     * as MainActivity does with what LoginActivity hands back.
     */
    public static String signIn(GlobalClass app) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "portal-protected/dashboard").openConnection();
        String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        c.disconnect();
        app.setSessionCookie(cookie);
        return cookie;
    }

    /** Runs the main looper until done holds (the app's Retrofit callbacks arrive there), at most 10 s. */
    public static void await(BooleanSupplier done) {
        // System.nanoTime: the sandbox's clock (currentTimeMillis) can stand still or jump
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
        assertTrue("no reply within 10 s", done.getAsBoolean());
    }

    /** The More tab's menu, from the launcher's MainActivity, once the app has built and attached it. */
    public static ExpandableListView moreMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.appHelper != null);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("tab4") != null);
        ViewGroup footer = main.getSupportFragmentManager().findFragmentByTag("tab4").getView().findViewById(R.id.footer_lay);
        await(() -> footer.getChildCount() > 0);
        return (ExpandableListView) footer.getChildAt(0);
    }

    /** Taps the More menu's entry of that label, as a user does; returns the intent the app started. */
    public static Intent tapMore(ExpandableListView menu, String label) {
        ExpandableListAdapter items = menu.getExpandableListAdapter();
        for (int g = 0; g < items.getGroupCount(); g++) {
            for (int c = 0; c < items.getChildrenCount(g); c++) {
                if (label.equals(((MenuDataItem) items.getChild(g, c)).getFooter_url())) {
                    menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    return shadowOf((Activity) menu.getContext()).getNextStartedActivity();
                }
            }
        }
        throw new AssertionError("no More entry " + label);
    }

    /** The row view at that position of a list the app filled, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The latest dialog shown over that screen (MainActivity's timed device check may show its own meanwhile). */
    public static Dialog dialogOf(Activity screen) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c != screen && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (c == screen) return shown.get(i);
        }
        return null;
    }

    /**
     * The dialog shown last, leaving out MainActivity's timed device-guard alert: on this host a home
     * screen of an earlier step or test may show it at any moment.
     */
    public static Dialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (!(d instanceof android.app.AlertDialog && "Application cannot be used on this device."
                    .equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage())))) return d;
        }
        return null;
    }

    /**
     * Like await, after letting 300 ms pass, once none of the app's calls runs and every reply has been
     * handled: for screens that send the same request more than once.
     */
    public static void settle(BooleanSupplier done) {
        long quiet = System.nanoTime() + 300_000_000L;
        await(() -> System.nanoTime() > quiet && callsInFlight() == 0 && shadowOf(getMainLooper()).isIdle()
                && done.getAsBoolean());
    }

    /** The app's calls queued or running in the OkHttp client behind its Retrofit service. */
    private static int callsInFlight() {
        try {
            Object handler = java.lang.reflect.Proxy.getInvocationHandler(GlobalClass.apiService);
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app from its launcher: MainActivity on its home tab, once the drawer menu has arrived. */
    public static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.appHelper != null);
        return main;
    }

    /** Taps the home grid's item at position as a user does; returns the Intent it started, if any. */
    public static Intent tapHomeItem(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.gridview_options);
        grid.getChildAt(position).findViewById(R.id.item_lay).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
