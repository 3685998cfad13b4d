/*
 * Opens the home screen, taps its second grid item and reads the group list of the fragment tagged
 * tab_digital_services. Each group row holds a header, a title and a layout of service rows. The
 * tests check which services are listed and their titles in each language. They check what a tap
 * starts: a native screen, a store page, a web address, a sign-in prompt or a sign-in screen. They
 * also check a list reply that arrives after the screen is destroyed, and a failed call. The main
 * and groups fields are set by open() and read by every helper, so open() must run before them.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G3: the digital services catalogue, from the home grid's second item, and where each service leads. */
@RunWith(RobolectricTestRunner.class)
public class DigitalServicesTest {

    /**
     * Set by open() and shared with the helpers.
     */
    private MainActivity main;
    private ListView groups;

    private void open() {
        main = TestPortal.home();
        // The tap is expected to return null. The catalogue arrives as a fragment, so the code
        // waits first for the fragment to exist and then for its list to get rows.
        assertNull(TestPortal.tapHomeItem(main, 1));
        TestPortal.await(() -> main.getSupportFragmentManager().findFragmentByTag("tab_digital_services") != null);
        groups = main.getSupportFragmentManager().findFragmentByTag("tab_digital_services").getView().findViewById(R.id.list_items);
        TestPortal.await(() -> groups.getChildCount() > 0);
    }

    private ViewGroup services(int group) {
        return groups.getChildAt(group).findViewById(R.id.child_lay);
    }

    /**
     * Joins a group's title and its service labels, for example "Pendidikan: Carian sekolah
     * Keputusan peperiksaan".
     */
    private String titles(int group) {
        StringBuilder s = new StringBuilder(((TextView) groups.getChildAt(group).findViewById(R.id.title_txt)).getText() + ":");
        for (int i = 0; i < services(group).getChildCount(); i++)
            s.append(" ").append(((TextView) services(group).getChildAt(i).findViewById(R.id.lblListItem)).getText());
        return s.toString();
    }

    /** Opens the group as a user does and taps one of its services; the screen it started, if any. */
    private Intent tap(int group, int service) {
        // The header is clicked only while the group's scroll layout is hidden, so a second tap in
        // an already opened group doesn't click its header again.
        if (groups.getChildAt(group).findViewById(R.id.scroll_child_lay).getVisibility() != View.VISIBLE)
            groups.getChildAt(group).findViewById(R.id.header_lay).performClick();
        services(group).getChildAt(service).performClick();
        // Robolectric takes the intent off its queue, so each intent is read once. The result is
        // null when the tap started nothing, as when a dialog is shown instead.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listsTheAllowedServicesByGroupAndOpensEach() throws Exception {
        TestPortal.connect();
        open();
        // There are three groups, though only the first two have their titles checked. The third
        // is reached by tap(2, ...).
        assertEquals(3, groups.getAdapter().getCount());
        // registrations other than MalaysiaBiz are left out, and so are services that are neither common nor known here
        assertEquals("Pendidikan: Carian sekolah Keputusan peperiksaan", titles(0));
        assertEquals("Pengangkutan: Maklumat trafik Saman trafik Aplikasi pengangkutan jalan", titles(1));
        assertEquals(SchoolSearch.class.getName(), tap(0, 0).getComponent().getClassName());
        assertEquals(TraficInfo.class.getName(), tap(1, 0).getComponent().getClassName());
        assertEquals(AgencyOnlineSearch.class.getName(), tap(2, 0).getComponent().getClassName());
        // an app that isn't installed opens its store page, a web service the browser
        assertEquals("https://play.example/store/apps/details?id=my.gov.example.rtd", tap(1, 2).getDataString());
        assertEquals("https://jobs.example.gov", tap(2, 4).getDataString());
    }

    @Test
    public void servicesForTheSignedInAskForASignInWithoutASession() throws Exception {
        GlobalClass app = TestPortal.connect();
        open();
        // Without a session the tap starts nothing and shows the login_needed dialog. Its positive
        // button then starts LoginActivity aimed at the dashboard URL.
        assertNull(tap(0, 1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.login_needed), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An always-true condition, used only to let queued work run before the started activity
        // is read.
        TestPortal.await(() -> true);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(app.getDashboardUrl(), login.getStringExtra("URL"));

        // Once signed in, the same rows start their screens directly.
        TestPortal.signIn(app);
        assertEquals(ExamResultActivity.class.getName(), tap(0, 1).getComponent().getClassName());
        assertEquals(TrafficSummons.class.getName(), tap(1, 1).getComponent().getClassName());
        assertEquals(PoliceReport.class.getName(), tap(2, 1).getComponent().getClassName());
        // This service opens LoginActivity on its own address with INJECT set to true, not a
        // native screen.
        Intent inject = tap(2, 2);
        assertEquals(LoginActivity.class.getName(), inject.getComponent().getClassName());
        assertEquals("https://203.0.113.10/welfare", inject.getStringExtra("URL"));
        assertTrue(inject.getBooleanExtra("INJECT", false));
    }

    @Test
    public void titlesComeInTheChosenLanguage() throws Exception {
        // app_lang 1 is stored before connecting and opening, so the titles come in English.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySettingsPrefs", 0).edit().putInt("app_lang", 1).commit();
        TestPortal.connect();
        open();
        assertEquals("Education: School search Exam results", titles(0));
    }

    @Test
    public void aListArrivingAfterTheScreenIsGoneIsDropped() throws Exception {
        TestPortal.connect();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        TestPortal.await(() -> screen.get().appHelper != null);
        TestPortal.tapHomeItem(screen.get(), 1);
        screen.get().getSupportFragmentManager().executePendingTransactions();
        Fragment tab = screen.get().getSupportFragmentManager().findFragmentByTag("tab_digital_services");
        // The activity is destroyed while the list request may still be pending. The test passes
        // if the late reply, handled by a detached fragment, throws nothing.
        screen.pause().stop().destroy();
        // the reply comes to a fragment no longer in an activity
        TestPortal.settle(() -> tab.getActivity() == null);
    }

    @Test
    public void aRefusedCallIsReported() throws Exception {
        TestPortal.connect();
        main = TestPortal.home();
        // The server address gets a path the portal doesn't serve. initApiService is called so the
        // API client is rebuilt with that base.
        main.getSharedPreferences("MySettingsPrefs", 0).edit().putString("server_url", TestPortal.server().baseUrl() + "gone/").commit();
        GlobalClass.initApiService();
        TestPortal.tapHomeItem(main, 1);
        // The refused call is expected to surface as the toast "Error code: 404".
        TestPortal.await(() -> "Error code: 404".equals(ShadowToast.getTextOfLatestToast()));
    }
}
