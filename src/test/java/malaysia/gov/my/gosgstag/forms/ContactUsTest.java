package malaysia.gov.my.gosgstag.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import malaysia.gov.my.gosgstag.ContactUsActivity;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.MainActivity;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.TestPortal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** I1 the contact us tab and I2 the contact us screen, both from the footer's CONTACT US section. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    private static MainActivity startOnTab(int tab, int language) throws Exception {
        GlobalClass app = TestPortal.connect();
        app.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putInt("app_lang", language).commit();
        app.loadLanguage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(tab);
        TestPortal.await(() -> true);
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void contactTabShowsTheFooterContactsAndOpensTheLinks() throws Exception {
        MainActivity main = startOnTab(R.id.navigation_contactus, 2);
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        TestPortal.await(() -> text(tab, R.id.title_txt).length() > 0);
        assertEquals("Unit Pengurusan Portal Kerajaan", text(tab, R.id.title_txt));
        assertEquals("Blok C1, Aras 5, Kompleks Kerajaan, 62502 Putrajaya", text(tab, R.id.title_txt2));
        assertEquals("2.9264,101.6964", text(tab, R.id.coords1));
        assertEquals("Aras 2, Menara Sentral, 50470 Kuala Lumpur", text(tab, R.id.address2));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.address2_lay).getVisibility());
        assertEquals("+603-8000 8000", text(tab, R.id.tel));
        assertEquals("enquiry@portal.example", text(tab, R.id.email));
        // both coordinates parsed: the map is shown (its markers need Play services, absent here)
        assertEquals(View.VISIBLE, tab.findViewById(R.id.map_view).getVisibility());
        tab.findViewById(R.id.facebook_lnk).performClick();
        assertEquals("https://www.facebook.com/portal.example", shadowOf(main).getNextStartedActivity().getDataString());
        tab.findViewById(R.id.twitter_lnk).performClick();
        assertEquals("https://twitter.com/portal_example", shadowOf(main).getNextStartedActivity().getDataString());
        tab.findViewById(R.id.gosg_lnk).performClick();
        assertEquals("http://www.portal.example", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactScreenShowsTheSectionTheMoreTabHandsOn() throws Exception {
        MainActivity main = startOnTab(R.id.navigation_more, 1);
        FooterMenuFragment more = (FooterMenuFragment) main.getSupportFragmentManager().findFragmentByTag("tab4");
        TestPortal.await(() -> more.footerResource != null);
        more.onMenuItemClick(main.getString(R.string.contact_us));
        Intent started = shadowOf(main).getNextStartedActivity();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, started).setup().get();
        View root = contact.getWindow().getDecorView();
        assertEquals("Government Portal Management Unit", text(root, R.id.title_txt));
        assertEquals("Block C1, Level 5, Government Complex, 62502 Putrajaya", text(root, R.id.address1));
        assertEquals("Level 2, Menara Sentral, 50470 Kuala Lumpur", text(root, R.id.address2));
        assertEquals("3.1340,101.6869", text(root, R.id.coords2));
        assertEquals("+603-8000 8001", text(root, R.id.fax));
        assertEquals(View.VISIBLE, root.findViewById(R.id.map_view).getVisibility());
    }
}
