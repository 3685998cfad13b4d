/*
 * Walks the portal's content screens as a user does. home starts MainActivity, tapHome and drawer
 * tap its grid and drawer, and tapRow taps a row of a content page's list. next takes the activity
 * the app started, which open then builds as a ScrollingContentActivity. open waits until the
 * first page shows either HTML in its WebView or a grouped list, and html and labels read those
 * two forms back. Every test connects first, and some switch the app language through its settings
 * preferences or make the portal unreachable.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import malaysia.gov.my.gosgstag.Helpers.ServiceListAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The portal's pages from the home screen: C3 MyInfo / MyInitiative, D1 pages, D2 life events, D3 publications, D4 e-participation. */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen is used only after its appHelper is set.
        TestPortal.await(() -> main.appHelper != null);
        return main;
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    static void tapHome(MainActivity main, int item) {
        GridView grid = shown(main).getView().findViewById(R.id.gridview_options);
        // Binds a fresh view for that grid position and clicks its item_lay, so the tap goes
        // through the adapter's binding rather than the grid's laid-out children.
        grid.getAdapter().getView(item, null, grid).findViewById(R.id.item_lay).performClick();
        TestPortal.await(() -> true);
    }

    /** The next screen the app started, once its reply has come. */
    static Intent next() {
        // Peeks while waiting so the pending Intent is not consumed, then takes it. Each call
        // removes one started Intent, so consecutive calls see consecutive launches.
        TestPortal.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A content screen from that intent, once its first page has come. */
    static ScrollingContentActivity open(Intent intent) {
        ScrollingContentActivity a = Robolectric.buildActivity(ScrollingContentActivity.class, intent).setup().get();
        // A content page is ready when its fragment exists and it has either HTML loaded or a list
        // adapter set, whichever kind of page it is.
        TestPortal.await(() -> page(a, 0) != null && (html(page(a, 0)) != null || page(a, 0).expandAdapter != null));
        return a;
    }

    static ScrollingContentActivity.ContentFragment page(ScrollingContentActivity a, int i) {
        return a.pagerAdapter.getFragments().get(i);
    }

    static String html(ScrollingContentActivity.ContentFragment page) {
        WebView web = page.getView().findViewById(R.id.webview);
        // Returns the data of the WebView's last loadDataWithBaseURL call, or null if none was
        // made.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    static ExpandableListView list(ScrollingContentActivity.ContentFragment page) {
        // The list is taken as expand_lay's first child.
        return (ExpandableListView) ((ViewGroup) page.getView().findViewById(R.id.expand_lay)).getChildAt(0);
    }

    static String labels(ScrollingContentActivity.ContentFragment page) {
        StringBuilder s = new StringBuilder();
        for (int g = 0; g < page.expandAdapter.getGroupCount(); g++) {
            ServiceListAdapter.CategoryGroup group = page.expandAdapter.getGroup(g);
            // Each group adds its label, type and key, for example "Health clinics CONT 3101; ".
            s.append(group.getLabel()).append(" ").append(group.getType()).append(" ").append(group.getKey()).append("; ");
        }
        return s.toString();
    }

    /** The page of a category the drawer lists, tapped as the user does. */
    static ScrollingContentActivity drawer(MainActivity main, int group, int child) {
        // The group is expanded first, so the child has a flat list position to click.
        main.expandableList.expandGroup(group);
        main.expandableList.performItemClick(null,
                main.expandableList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        return open(next());
    }

    /** A tap on a row of a page's list, as the user makes it. */
    static void tapRow(ScrollingContentActivity.ContentFragment page, int group) {
        ExpandableListView list = list(page);
        // Builds the group's row view and clicks it at the group's flat position, with the group
        // index as the id.
        list.performItemClick(page.expandAdapter.getGroupView(group, false, null, list),
                list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        TestPortal.await(() -> true);
    }

    @Test
    public void myInfoAndMyInitiativeListTheirCategoriesAndOpenThem() throws Exception {
        GlobalClass app = TestPortal.connect();
        // app_lang 1 with loadLanguage gives English titles such as "Digital economy" and
        // "Health".
        app.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putInt("app_lang", 1).commit();
        app.loadLanguage();
        MainActivity main = home();
        // Home item 4 shows the MyInitiative list as a fragment tagged tab_myinitiative inside
        // MainActivity, not as a new screen.
        tapHome(main, 4);
        ListView initiatives = shown(main).getView().findViewById(R.id.list_items);
        assertEquals("tab_myinitiative", shown(main).getTag());
        assertEquals("Digital economy", ((TextView) initiatives.getAdapter().getView(0, null, initiatives).findViewById(R.id.title_txt)).getText());
        // Returning to the home tab brings the grid back for item 5, MyInfo.
        main.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        TestPortal.await(() -> true);
        tapHome(main, 5);
        ListView infos = shown(main).getView().findViewById(R.id.list_items);
        assertEquals(2, infos.getAdapter().getCount());
        // A MyInfo header starts a content screen with MYTYPE "CAT", whose first page carries both
        // a list of subjects and HTML text.
        infos.getAdapter().getView(0, null, infos).findViewById(R.id.header_lay).performClick();
        Intent health = next();
        assertEquals("CAT", health.getStringExtra("MYTYPE"));
        ScrollingContentActivity page = open(health);
        assertEquals("Health", page.titleView.getText().toString());
        assertEquals("Health clinics CONT 3101; Vaccination CONT 3102; ", labels(page(page, 0)));
        assertTrue(html(page(page, 0)).contains("Clinics, hospitals and vaccination."));
    }

    @Test
    public void aCategoryFromTheDrawerLeadsToItsSubcategoriesAndPages() throws Exception {
        TestPortal.connect();
        MainActivity main = home();
        // Drawer group 4, child 0 opens the citizen services category, and a category page hides
        // the bookmark button.
        ScrollingContentActivity citizen = drawer(main, 4, 0);
        assertEquals("Perkhidmatan rakyat", citizen.titleView.getText().toString());
        assertEquals(View.GONE, citizen.bookmarkButton.getVisibility());
        // Rows are subcategories (SUBCAT) or content pages (CONT), each followed by its key.
        assertEquals("Dokumen pengenalan SUBCAT 111; Perumahan SUBCAT 112; Panduan perkhidmatan rakyat CONT 1103; ",
                labels(page(citizen, 0)));

        // a subcategory with pages opens them side by side, each with its agency's applications
        tapRow(page(citizen, 0), 0);
        ScrollingContentActivity identity = open(next());
        assertEquals(2, identity.pagerAdapter.getCount());
        assertEquals("Dokumen pengenalan", identity.titleView.getText().toString());
        assertTrue(html(page(identity, 0)).contains("<strong>Memohon MyKad</strong>"));
        assertTrue(html(page(identity, 0)).contains("1/2"));
        // Moving to the second page loads it on demand and sets currentCode to its key, 1112.
        identity.viewPager.setCurrentItem(1);
        TestPortal.await(() -> page(identity, 1) != null && html(page(identity, 1)) != null);
        assertEquals("1112", identity.currentCode);
        assertTrue(html(page(identity, 1)).contains("Menggantikan MyKad yang hilang"));
        // The page's link button lists its agency's two applications in a dialog; choosing row 1
        // opens a PDF address in the browser.
        page(identity, 1).linkButton.performClick();
        TestPortal.await(() -> true);
        ListView apps = TestPortal.latestDialog().findViewById(R.id.mylist);
        assertEquals(2, apps.getAdapter().getCount());
        apps.performItemClick(apps.getAdapter().getView(1, null, apps), 1, 1);
        assertEquals("http://www.jpn.portal.example/forms/birth.pdf", next().getDataString());

        // a link in the page opens in the browser; the bottom bar goes back to the home tabs
        WebView web = page(identity, 0).getView().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "www.jpn.portal.example");
        assertEquals("http://www.jpn.portal.example", next().getDataString());
        ((com.google.android.material.bottomnavigation.BottomNavigationView) identity.findViewById(R.id.navigation))
                .setSelectedItemId(R.id.navigation_search);
        // The bottom bar's search item starts an Intent carrying TABNUM "tab3".
        assertEquals("tab3", next().getStringExtra("TABNUM"));

        // a page on its own shows its category beside it
        tapRow(page(citizen, 0), 2);
        ScrollingContentActivity guide = open(next());
        assertEquals("[Panduan perkhidmatan rakyat, Perkhidmatan rakyat]", guide.tabTitles.toString());
        // Unlike the category, a single content page shows the bookmark button.
        assertEquals(View.VISIBLE, guide.bookmarkButton.getVisibility());
    }

    @Test
    public void aSubcategoryOfSubcategoriesListsThemUnderItsRow() throws Exception {
        TestPortal.connect();
        MainActivity main = home();
        // Drawer group 5, child 0 lists a subcategory whose own subcategories appear as child
        // rows.
        ScrollingContentActivity ministries = drawer(main, 5, 0);
        ScrollingContentActivity.ContentFragment page = page(ministries, 0);
        // Tapping row 0 fetches its subcategories and adds them as two child rows under it,
        // instead of starting a screen.
        tapRow(page, 0);
        TestPortal.await(() -> page.expandAdapter.getChildrenCount(0) == 2);
        assertEquals("Sektor sosial", page.expandAdapter.getChild(0, 1).getName());
        ExpandableListView list = list(page);
        // Child 1 of group 0 is clicked at its flat position, which opens that subcategory's page.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        ScrollingContentActivity social = open(next());
        assertEquals("Sektor sosial", social.titleView.getText().toString());
        assertTrue(html(page(social, 0)).contains("Kementerian Kesihatan"));
    }

    @Test
    public void aRowTappedWithoutTheServerSaysWhyAndCanBeTappedAgain() throws Exception {
        GlobalClass app = TestPortal.connect();
        MainActivity main = home();
        ScrollingContentActivity citizen = drawer(main, 4, 0);
        // unreachable returns a port number, which the failure toast is expected to contain.
        int deadPort = TestPortal.unreachable(app);
        tapRow(page(citizen, 0), 1);
        TestPortal.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(deadPort)));
        // The failed tap starts no screen. After reconnecting, the same row opens normally, so the
        // failure left the row usable.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        TestPortal.connect();
        tapRow(page(citizen, 0), 1);
        assertEquals("Perumahan", open(next()).titleView.getText().toString());
    }

    @Test
    public void publicationsListTheAgenciesAndTheReportsOfEachYear() throws Exception {
        TestPortal.connect();
        MainActivity main = home();
        // Home item 7 starts the publications category with ISPUB set, which hides both the year
        // tabs and the bookmark button.
        tapHome(main, 7);
        Intent category = next();
        assertTrue(category.getBooleanExtra("ISPUB", false));
        ScrollingContentActivity publications = open(category);
        assertEquals(View.GONE, publications.findViewById(R.id.tabs).getVisibility());
        assertEquals(View.GONE, publications.bookmarkButton.getVisibility());
        assertEquals("Penerbitan Mengikut Agensi SUBCAT 51; Laporan tahunan SUBCAT 52; ", labels(page(publications, 0)));

        tapRow(page(publications, 0), 0);
        ScrollingContentActivity byAgency = open(next());
        // Agency rows carry their publications address as the key.
        assertEquals("Jabatan Pendaftaran Negara AGENCY https://www.jpn.portal.example/publications; "
                + "Kementerian Kesihatan AGENCY https://www.kkm.portal.example/publications; "
                + "Kementerian Pendidikan AGENCY www.kpm.portal.example/terbitan; ", labels(page(byAgency, 0)));
        tapRow(page(byAgency, 0), 2);
        assertEquals("http://www.kpm.portal.example/terbitan", next().getDataString());

        tapRow(page(publications, 0), 1);
        // Annual reports open with one tab per year, 2024 first and 2023 second. Selecting the
        // second tab loads that year's list.
        ScrollingContentActivity reports = open(next());
        TabLayout years = reports.findViewById(R.id.tabs);
        assertEquals(View.VISIBLE, years.getVisibility());
        assertEquals(2, years.getTabCount());
        assertEquals("2023", ((TextView) years.getTabAt(1).getCustomView().findViewById(R.id.tab_title)).getText());
        assertEquals("Laporan tahunan 2024 CONT 521; Fakta kesihatan 2024 CONT 522; ", labels(page(reports, 0)));
        years.getTabAt(1).select();
        // Waits for the second page's list to arrive after the tab selection.
        TestPortal.await(() -> page(reports, 1) != null && page(reports, 1).expandAdapter != null);
        assertEquals("Laporan tahunan 2023 CONT 523; ", labels(page(reports, 1)));
        // A report row opens the report's own content page with its HTML.
        tapRow(page(reports, 1), 0);
        ScrollingContentActivity report = open(next());
        assertEquals("Laporan tahunan 2023", report.titleView.getText().toString());
        assertTrue(html(page(report, 0)).contains("Muat turun laporan tahunan 2023."));
    }

    @Test
    public void moreTabHelpLinkOpensThePublicationCategoryWithItsRows() throws Exception {
        TestPortal.connect();
        // the link's category is fetched before its screen starts
        TestPortal.tapMore(TestPortal.moreMenu(), "/category/5");
        ScrollingContentActivity category = open(next());
        assertEquals("Penerbitan kerajaan", category.titleView.getText().toString());
        assertEquals("Penerbitan Mengikut Agensi SUBCAT 51; Laporan tahunan SUBCAT 52; ", labels(page(category, 0)));
        // No toast was shown, so the category was fetched and opened without an error.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eParticipationShowsItsConsultationsAndTheAgenciesLinks() throws Exception {
        TestPortal.connect();
        MainActivity main = home();
        // a search result's link to the e-participation category
        new malaysia.gov.my.gosgstag.Adapters.SearchResultsAdapter(new java.util.ArrayList<>(), main, 0, "local").handleLink("/category/13");
        // handleLink on a throwaway SearchResultsAdapter with the e-participation path starts
        // ParticipationTabActivity rather than a content screen.
        Intent tabs = next();
        assertEquals(ParticipationTabActivity.class.getName(), tabs.getComponent().getClassName());
        ParticipationTabActivity participation = Robolectric.buildActivity(ParticipationTabActivity.class, tabs).setup().get();
        // The tab screen is ready once both its fragments, consultations and agencies, are
        // attached.
        TestPortal.await(() -> participation.getSupportFragmentManager().getFragments().size() == 2);
        TabLayout tabLayout = participation.findViewById(R.id.tabs);
        assertEquals("Agensi", ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_title)).getText());

        ListView consultations = participation.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list_items);
        // Row 0 is an open consultation, and row 1 a closed one whose close date ends in 2025. The
        // agency logo arrives later, hence the wait on its drawable.
        View open = consultations.getAdapter().getView(0, null, consultations);
        View closed = consultations.getAdapter().getView(1, null, consultations);
        TestPortal.await(() -> ((android.widget.ImageView) open.findViewById(R.id.agency_img)).getDrawable() != null);
        assertEquals("Kementerian Kesihatan", ((TextView) open.findViewById(R.id.agency_name)).getText().toString());
        assertEquals(participation.getString(R.string.open_status), ((TextView) open.findViewById(R.id.status)).getText());
        assertEquals(participation.getString(R.string.closed_status), ((TextView) closed.findViewById(R.id.status)).getText());
        assertTrue(((TextView) closed.findViewById(R.id.close_date)).getText().toString().endsWith("2025"));
        // The result button starts a content screen flagged EPARTICIPATION, whose HTML links to
        // that consultation.
        open.findViewById(R.id.result_btn).performClick();
        Intent consultation = next();
        assertTrue(consultation.getBooleanExtra("EPARTICIPATION", false));
        assertTrue(html(page(open(consultation), 0)).contains("href=\"https://eparticipation.portal.example/consultation/1301\""));

        ListView agencies = participation.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list_items);
        View health = agencies.getAdapter().getView(0, null, agencies);
        View education = agencies.getAdapter().getView(1, null, agencies);
        TestPortal.await(() -> ((android.widget.ImageView) health.findViewById(R.id.agency_img)).getDrawable() != null);
        // The education agency has no RSS link, so that button is hidden while its link button
        // stays visible.
        assertEquals(View.GONE, education.findViewById(R.id.rss).getVisibility());
        assertEquals(View.VISIBLE, education.findViewById(R.id.link).getVisibility());
        int[] buttons = {R.id.title_txt, R.id.rss, R.id.policy, R.id.archive, R.id.link};
        String[] urls = {"https://www.kkm.portal.example", "https://www.kkm.portal.example/rss", "https://www.kkm.portal.example/policy",
                "https://www.kkm.portal.example/archive", "http://www.kkm.portal.example/eparticipation"};
        // Each of the health agency's five buttons opens its own address, paired by index in
        // buttons and urls.
        for (int i = 0; i < buttons.length; i++) {
            health.findViewById(buttons[i]).performClick();
            assertEquals(urls[i], next().getDataString());
        }
        // a row reused from an agency without rss, policy or archive links shows them for one that has them
        View reused = agencies.getAdapter().getView(0, education, agencies);
        for (int id : new int[]{R.id.rss, R.id.policy, R.id.archive}) assertEquals(View.VISIBLE, reused.findViewById(id).getVisibility());
    }
}
