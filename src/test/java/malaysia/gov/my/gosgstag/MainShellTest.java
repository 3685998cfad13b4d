/*
 * Starts MainActivity under Robolectric against the test portal and checks the shell around it:
 * the drawer built from the portal menu, the tab picked by the TABNUM extra, and the dialogs shown
 * with no network, after a crash, on an unverified host and on a rooted device. It also checks
 * where the items of the home grid and the More tab lead. start() builds and sets up the activity,
 * then awaits a condition that is already true so that queued work runs before the caller asserts.
 * Most assertions read the fragment held in frame_layout through shown().
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import malaysia.gov.my.gosgstag.Adapters.MenuExpandableAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home shell: start, drawer, tabs, the guards, the home grid and the More tab (jobs A1–A4, C1, C2, C4). */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    static MainActivity start(Intent intent) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        TestPortal.await(() -> true);
        return c.get();
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void drawerHoldsTheFixedGroupsThenThePortalMenu() throws Exception {
        GlobalClass app = TestPortal.connect();
        MainActivity main = start(new Intent());
        // Both fields are filled from portal replies, so they stay null until those replies
        // arrive.
        TestPortal.await(() -> main.appHelper != null && main.feedbackItems != null);
        MenuExpandableAdapter drawer = main.appHelper;
        // There are six groups: FAQ sits at index 2, and the portal's "Perkhidmatan" group sits at
        // index 4.
        assertEquals(6, drawer.getGroupCount());
        assertEquals(main.getString(R.string.faq), drawer.getGroup(2).getCategoryName());
        assertEquals("Perkhidmatan", drawer.getGroup(4).getCategoryName());
        assertEquals("Perkhidmatan rakyat", drawer.getChild(4, 0).getCategoryName());
        // the myinfo and myinitiative groups feed the MyInfo and MyInitiative tabs instead of the drawer
        assertEquals(2, app.mainMenuItems.size());
        assertEquals(1, app.footerMenuItems.size());
        // feedbackItems must hold six entries, and halving that gives 3.
        assertEquals(3, main.feedbackItems.size() / 2);
    }

    @Test
    public void failedMenuCallLeavesTheDrawerAsItWas() throws Exception {
        GlobalClass app = TestPortal.connect();
        // With the portal unreachable, the menu call fails.
        TestPortal.unreachable(app);
        MainActivity main = start(new Intent());
        int children = main.navView.getChildCount();
        // The sleep gives the failing call time to return before the final wait. After it,
        // appHelper must still be null and the drawer's child count unchanged.
        Thread.sleep(300);
        TestPortal.await(() -> true);
        assertNull(main.appHelper);
        assertEquals(children, main.navView.getChildCount());
    }

    @Test
    public void tabNumChoosesTheFirstTab() throws Exception {
        TestPortal.connect();
        // The fragment's tag is the TABNUM value that selected it.
        assertEquals("tab4", shown(start(new Intent().putExtra("TABNUM", "tab4"))).getTag());
        MainActivity lifeEvents = start(new Intent().putExtra("TABNUM", "tab_life_events"));
        assertTrue(shown(lifeEvents) instanceof malaysia.gov.my.gosgstag.forms.LifeEventsFragment);
        assertEquals(View.VISIBLE, lifeEvents.titleText.getVisibility());
        // an unknown tag selects nothing
        assertNull(shown(start(new Intent().putExtra("TABNUM", "tab9"))));
    }

    @Test
    public void noConnectionOffersToReadBookmarksOffline() throws Exception {
        TestPortal.connect();
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = start(new Intent());
        // dialogSaying returns null when no showing dialog has that message, so the next line
        // would then throw.
        AlertDialog dialog = dialogSaying(main.getString(R.string.no_internet));
        assertEquals(main.getString(R.string.offline_btn), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BookmarkActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("OFFLINEVIEW"));
    }

    @Test
    public void restartAfterACrashSaysSo() throws Exception {
        TestPortal.connect();
        start(new Intent().putExtra("ERRORCODE", 314));
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.connection_error2),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void insecureHostBlocksTheHomeScreen() throws Exception {
        GlobalClass app = TestPortal.connect();
        // With verifyHost false, the home screen stops before bottomNavigation is set up and shows
        // the "not secure" dialog instead.
        app.verifyHost = false;
        MainActivity main = start(new Intent());
        assertNull(main.bottomNavigation);
        AlertDialog dialog = dialogSaying("Connection to the server is not secure.");
        // The neutral button finishes this activity and starts MainActivity again.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestPortal.await(() -> true);
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rootedDeviceGuardClosesTheHomeScreen() throws Exception {
        // this host has an su binary on its PATH, so the guard takes it for a rooted device
        assertTrue(GlobalClass.isDeviceRooted());
        TestPortal.connect();
        MainActivity main = start(new Intent());
        // The guard's dialog is not there at once, so the test sleeps 3.2 s before polling for it.
        Thread.sleep(3200);
        TestPortal.await(() -> TestPortal.dialogOf(main) != null);
        AlertDialog guard = (AlertDialog) TestPortal.dialogOf(main);
        assertEquals("Application cannot be used on this device.", shadowOf(guard).getMessage().toString());
        guard.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestPortal.await(() -> true);
        assertTrue(main.isFinishing());
    }

    /** The showing dialog with this message, or null. */
    static AlertDialog dialogSaying(String message) {
        // Checks every dialog Robolectric recorded as shown, keeping only AlertDialogs still
        // showing. Messages are compared through String.valueOf, so a null message reads as
        // "null".
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                return (AlertDialog) d;
        return null;
    }

    @Test
    public void homeGridItemsOpenTheirScreens() throws Exception {
        TestPortal.connect();
        MainActivity main = start(new Intent());
        TestPortal.await(() -> main.appHelper != null);
        // Grid index i maps to expected[i]. Entries starting with "tab" are fragment tags, and the
        // rest are activity class names.
        String[] expected = {"tab_life_events", "tab_digital_services", AgencyDirectory.class.getName(),
                CalendarActivity.class.getName(), "tab_myinitiative", "tab_myinfo", GalleryActivityNew.class.getName()};
        for (int i = 0; i < expected.length; i++) {
            // Home is selected again before each tap, so the grid belongs to the fragment being
            // shown.
            main.bottomNavigation.setSelectedItemId(R.id.navigation_home);
            TestPortal.await(() -> true);
            GridView grid = shown(main).getView().findViewById(R.id.gridview_options);
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_lay).performClick();
            TestPortal.await(() -> true);
            if (expected[i].startsWith("tab")) {
                assertEquals(expected[i], shown(main).getTag());
            } else {
                assertEquals(expected[i], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void theMyInfoTabListsItsCategoriesAgainWhenTheScreenIsRecreated() throws Exception {
        TestPortal.connect();
        TestPortal.home();
        // The MyInfo tab is selected through TABNUM, then recreate() tears the activity down and
        // builds it again. The list must still hold its 2 categories afterwards.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("TABNUM", "tab_myinfo")).setup();
        MainActivity again = c.recreate().get();
        TestPortal.await(() -> true);
        assertEquals(2, ((android.widget.ListView) shown(again).getView().findViewById(R.id.list_items)).getAdapter().getCount());
    }

    static ExpandableListView moreMenu(MainActivity main) {
        main.bottomNavigation.setSelectedItemId(R.id.navigation_more);
        TestPortal.await(() -> true);
        // the menu is shown once the footer links have come
        android.view.ViewGroup footer = shown(main).getView().findViewById(R.id.footer_lay);
        // The menu is added as the last child of footer_lay, so the wait checks both that children
        // exist and the type of the last one.
        TestPortal.await(() -> footer.getChildCount() > 0 && footer.getChildAt(footer.getChildCount() - 1) instanceof ExpandableListView);
        return (ExpandableListView) footer.getChildAt(footer.getChildCount() - 1);
    }

    @Test
    public void moreTabShowsTheProfileGroupOnlyWithASession() throws Exception {
        GlobalClass app = TestPortal.connect();
        MainActivity main = start(new Intent());
        ExpandableListView menu = moreMenu(main);
        // Without a session the menu has two groups, settings and the access page.
        TestPortal.await(() -> menu.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(main.getString(R.string.action_settings), groupName(menu, 0));
        assertEquals(main.getString(R.string.access_page), groupName(menu, 1));

        String cookie = TestPortal.signIn(app);
        // The unread count is read straight from the API with the same cookie, so the expected
        // number matches the portal's.
        int unread = GlobalClass.apiService.getUnreadInbox(cookie, 2).execute().body().getObject();
        // Going to Home and then back to More builds the menu again, this time with the session,
        // so the profile group comes first.
        main.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        ExpandableListView signedIn = moreMenu(main);
        TestPortal.await(() -> signedIn.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals(main.getString(R.string.my_profile), groupName(signedIn, 0));
        // The unread count can arrive after the menu is shown, so the child's label is polled
        // until it contains the count.
        TestPortal.await(() -> childName(signedIn, 0, 3).contains("(" + unread + ")"));
    }

    @Test
    public void moreTabItemsOpenTheirScreens() throws Exception {
        TestPortal.connect();
        MainActivity main = start(new Intent());
        ExpandableListView menu = moreMenu(main);
        TestPortal.await(() -> menu.getExpandableListAdapter().getGroupCount() == 2);
        click(menu, 0, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(menu, 0, 1);
        assertEquals(BookmarkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Group 1, child 2 opens the portal's web address with ACTION_VIEW.
        click(menu, 1, 2);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.portal.example", web.getDataString());
        click(menu, 0, 4);
        // The item at group 0, child 4 opens a dialog rather than an activity.
        AlertDialog about = (AlertDialog) TestPortal.latestDialog();
        assertTrue(about.isShowing());
    }

    static String groupName(ExpandableListView menu, int g) {
        return ((MenuDataItem) menu.getExpandableListAdapter().getGroup(g)).getCategoryName();
    }

    static String childName(ExpandableListView menu, int g, int c) {
        return ((MenuDataItem) menu.getExpandableListAdapter().getChild(g, c)).getCategoryName();
    }

    static void click(ExpandableListView menu, int g, int c) {
        menu.expandGroup(g);
        // performItemClick needs the flat position across all expanded groups, so the group is
        // expanded first and the child's packed position is converted after that.
        int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
        // A fresh child view is built from the adapter to pass as the clicked view.
        View row = menu.getExpandableListAdapter().getChildView(g, c, false, null, menu);
        menu.performItemClick(row, flat, menu.getExpandableListAdapter().getChildId(g, c));
        TestPortal.await(() -> true);
    }
}
