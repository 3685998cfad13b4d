/*
 * Exercises the contact details taken from the portal footer in two places: MainActivity's Contact
 * us tab (fragment tagged "tab2") and ContactUsActivity started from the More tab (fragment
 * "tab4"). connect stores the "app_lang" preference and reloads the language before any screen
 * starts, so 2 gives the Malay texts and 1 the English ones. Social links are checked as the data
 * of the next started activity, and map markers are counted on a MapHost map handed to onMapReady.
 * The last test points the portal at an unreachable port and checks the More tab's error toast and
 * its empty footer.
 */
package malaysia.gov.my.gosgstag.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import malaysia.gov.my.gosgstag.ContactUsActivity;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.MainActivity;
import malaysia.gov.my.gosgstag.MapHost;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.TestPortal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** I1 the contact us tab and I2 the contact us screen, both from the footer's CONTACT US section. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * commit writes the preference synchronously, so the language is stored before loadLanguage
     * runs and before any activity is built.
     */
    private static GlobalClass connect(int language) throws Exception {
        GlobalClass app = TestPortal.connect();
        app.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putInt("app_lang", language).commit();
        app.loadLanguage();
        return app;
    }

    private static MainActivity startOnTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(tab);
        // The condition holds from the start, so this await checks nothing itself; it only gives
        // the tab change the turn that TestPortal.await provides.
        TestPortal.await(() -> true);
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void contactTabShowsTheFooterContactsAndOpensTheLinks() throws Exception {
        connect(2);
        MainActivity main = startOnTab(R.id.navigation_contactus);
        // The contact tab is found by its fragment tag "tab2"; its view exists only once the tab
        // has been selected above.
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        TestPortal.await(() -> text(tab, R.id.title_txt).length() > 0);
        assertEquals("Unit Pengurusan Portal Kerajaan", text(tab, R.id.title_txt));
        assertEquals("Blok C1, Aras 5, Kompleks Kerajaan, 62502 Putrajaya", text(tab, R.id.title_txt2));
        // Coordinates are shown as latitude and longitude joined by a comma.
        assertEquals("2.9264,101.6964", text(tab, R.id.coords1));
        assertEquals("Aras 2, Menara Sentral, 50470 Kuala Lumpur", text(tab, R.id.address2));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.address2_lay).getVisibility());
        assertEquals("+603-8000 8000", text(tab, R.id.tel));
        assertEquals("enquiry@portal.example", text(tab, R.id.email));
        // both coordinates parsed: the map is shown (its markers need Play services, absent here)
        assertEquals(View.VISIBLE, tab.findViewById(R.id.map_view).getVisibility());
        // getNextStartedActivity takes each started intent in turn, so every click is checked
        // right after it happens.
        tab.findViewById(R.id.facebook_lnk).performClick();
        assertEquals("https://www.facebook.com/portal.example", shadowOf(main).getNextStartedActivity().getDataString());
        tab.findViewById(R.id.twitter_lnk).performClick();
        assertEquals("https://twitter.com/portal_example", shadowOf(main).getNextStartedActivity().getDataString());
        tab.findViewById(R.id.gosg_lnk).performClick();
        assertEquals("http://www.portal.example", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactScreenFromMoreShowsTheFooterSectionAndItsMarkers() throws Exception {
        GlobalClass app = connect(1);
        ExpandableListView menu = TestPortal.moreMenu();
        FooterMenuFragment more = (FooterMenuFragment) ((MainActivity) menu.getContext()).getSupportFragmentManager().findFragmentByTag("tab4");
        // The More tab's footer must be loaded before tapping, so that the Contact us entry has
        // its footer section to pass on.
        TestPortal.await(() -> more.footerResource != null);
        Intent started = TestPortal.tapMore(menu, app.getString(R.string.contact_us));
        // The intent built by tapping Contact us in the More tab is used to start
        // ContactUsActivity directly.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, started).setup().get();
        View root = contact.getWindow().getDecorView();
        assertEquals("Government Portal Management Unit", text(root, R.id.title_txt));
        assertEquals("Block C1, Level 5, Government Complex, 62502 Putrajaya", text(root, R.id.address1));
        assertEquals("Level 2, Menara Sentral, 50470 Kuala Lumpur", text(root, R.id.address2));
        assertEquals("3.1340,101.6869", text(root, R.id.coords2));
        assertEquals("+603-8000 8000", text(root, R.id.tel));
        assertEquals("+603-8000 8001", text(root, R.id.fax));
        assertEquals(View.VISIBLE, root.findViewById(R.id.map_view).getVisibility());
        // the maps runtime hands over its map: a marker at each of the footer's two places
        MapHost host = new MapHost();
        contact.onMapReady(host.map);
        // One marker for each of the footer's two places; index 1 is the second place, matching
        // the coordinates shown in coords2.
        assertEquals(2, host.markers.size());
        assertEquals(3.1340, host.markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(101.6869, host.markers.get(1).getPosition().longitude, 1e-9);
    }

    /** Without the footer the More tab says why and shows no entries, so Contact us gets no section of null. */
    @Test
    public void aFailedFooterCallShowsItsErrorAndNoMoreEntries() throws Exception {
        // The wait matches a toast holding ":" followed by the dead port, so only the error from
        // this failed call satisfies it.
        int deadPort = TestPortal.unreachable(connect(1));
        MainActivity main = startOnTab(R.id.navigation_more);
        TestPortal.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(":" + deadPort));
        View more = main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        // The footer layout got no entries, so More lists nothing and Contact us has no section to
        // open.
        assertEquals(0, ((ViewGroup) more.findViewById(R.id.footer_lay)).getChildCount());
    }
}
