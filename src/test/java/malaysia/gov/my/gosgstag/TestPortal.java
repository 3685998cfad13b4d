package malaysia.gov.my.gosgstag;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.GridView;
import com.google.firebase.FirebaseApp;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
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

    /** Like await, after letting 300 ms pass: for screens that send the same request more than once. */
    public static void settle(BooleanSupplier done) {
        long quiet = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > quiet && done.getAsBoolean());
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
