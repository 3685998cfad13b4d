/*
 * Exercises the app's search features under Robolectric, in English: the quick search tab inside
 * MainActivity, the full SearchTabsActivity with its portal, agency and web result fragments, its
 * advanced search dialog, the language toggle, result clicks, and the ACTION_SEARCH entry that
 * resolves to SearchableActivity. Before each test, the app connects to the test portal and stores
 * language 1, so strings and results come in English. fullSearch chains the tab helpers: it types
 * in the tab, clicks search, and builds the full screen from the intent MainActivity started.
 * Results load asynchronously, so tests wait on row counts or texts before asserting.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** F1 quick search tab, F2 full search screen, and the host's ACTION_SEARCH. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The application connected to the test portal, set up afresh before every test and used by
     * the helpers.
     */
    private GlobalClass app;

    @Before
    public void englishApp() throws Exception {
        // commit() writes synchronously, so the language is stored before loadLanguage runs.
        app = TestPortal.connect();
        app.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putInt("app_lang", 1).commit();
        app.loadLanguage();
    }

    /** The launcher's MainActivity with its bottom navigation on the search tab. */
    private MainActivity searchTab() {
        // Built from the package's launch intent, so the activity starts the way the home screen
        // starts it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_search);
        TestPortal.await(() -> true);
        return main;
    }

    private static View tabView(MainActivity main) {
        // The search tab is the fragment tagged "tab3". If it has not been added, f is null and
        // getView throws.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab3");
        return f.getView();
    }

    /** The full search screen as the quick search tab starts it for the typed query. */
    private SearchTabsActivity fullSearch(String query) {
        MainActivity main = searchTab();
        View tab = tabView(main);
        ((AutoCompleteTextView) tab.findViewById(R.id.search_txt)).setText(query);
        tab.findViewById(R.id.search_btn).performClick();
        // getNextStartedActivity takes the intent MainActivity started, so its SEARCHSTR extra
        // reaches the new screen just as the tab built it.
        return Robolectric.buildActivity(SearchTabsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static int rows(SearchTabsActivity.SearchResultsFragment f) {
        // Returns zero while no adapter is set, so waits such as rows(...) > 0 can poll before the
        // first load ends.
        return f.listView.getAdapter() == null ? 0 : f.listView.getAdapter().getCount();
    }

    private static String text(SearchTabsActivity.SearchResultsFragment f, int row, int id) {
        // Asks the adapter for a fresh row with no view to recycle, so the text read does not
        // depend on what is on screen.
        View v = f.listView.getAdapter().getView(row, null, f.listView);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Ticks the filter of the given title in a group of the advanced search dialog's list. */
    private static void tick(ExpandableListView list, int group, String title) {
        // Builds each child row of the group off-screen and clicks the check box of the first row
        // whose title matches exactly. A title that is not offered fails the test with that title
        // in the message.
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int i = 0; i < groups.getChildrenCount(group); i++) {
            View row = groups.getChildView(group, i, false, null, list);
            if (((TextView) row.findViewById(R.id.title_txt)).getText().toString().equals(title)) {
                row.findViewById(R.id.chk).performClick();
                return;
            }
        }
        throw new AssertionError(title + " is not offered");
    }

    @Test
    public void quickSearchShowsPopularTermsSuggestsAndOpensTheFullSearch() {
        MainActivity main = searchTab();
        View tab = tabView(main);
        LinearLayout firstRow = tab.findViewById(R.id.first_row);
        // The popular terms arrive asynchronously as buttons spread over row layouts.
        TestPortal.await(() -> firstRow.getChildCount() > 0);
        // the most searched terms first, three to a row
        assertEquals("passport", ((Button) firstRow.getChildAt(0)).getText().toString());
        assertEquals(3, firstRow.getChildCount());
        // At three to a row, the last row holds what is left, which here is one term.
        assertEquals(1, ((LinearLayout) tab.findViewById(R.id.fourth_row)).getChildCount());

        AutoCompleteTextView text = tab.findViewById(R.id.search_txt);
        text.setText("renew");
        // Suggestions come through the adapter's filter, which publishes later, so settle waits
        // until at least one is shown.
        TestPortal.settle(() -> text.getAdapter() != null && text.getAdapter().getCount() > 0);
        assertEquals("Renew your passport online", text.getAdapter().getItem(0));

        // A popular term opens the full search directly, with the term as SEARCHSTR.
        firstRow.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchTabsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("income tax", next.getStringExtra("SEARCHSTR"));

        // Symbols are dropped from a typed query: "road tax (2020)?" goes out as "road tax 2020",
        // with its spaces kept.
        text.setText("road tax (2020)?");
        tab.findViewById(R.id.search_btn).performClick();
        assertEquals("road tax 2020", shadowOf(main).getNextStartedActivity().getStringExtra("SEARCHSTR"));
    }

    @Test
    public void fullSearchShowsPortalAgencyAndWebResultsPageByPage() {
        SearchTabsActivity search = fullSearch("online");
        SearchTabsActivity.SearchResultsFragment local = search.pagerAdapter.localFragment;
        SearchTabsActivity.SearchResultsFragment agency = search.pagerAdapter.agencyFragment;
        SearchTabsActivity.SearchResultsFragment web = search.pagerAdapter.globalFragment;
        // All three tabs load on their own, and each is waited for before any is read.
        TestPortal.await(() -> rows(local) > 0 && rows(agency) > 0 && rows(web) > 0);

        assertEquals(3, rows(local));
        assertEquals("Replace a lost identity card", text(local, 0, R.id.item_title));
        assertEquals("Citizenship and Identity", text(local, 0, R.id.item_topic));
        // A portal row shows a title, a topic and a day/month/year date.
        assertEquals("28/01/2020", text(local, 0, R.id.item_date));

        // 16 agency applications, 15 to a page
        assertEquals(15, rows(agency));
        assertEquals("Identity card status check", text(agency, 0, R.id.item_title));
        assertEquals("National Registration Department", text(agency, 0, R.id.item_topic));
        // On the next page the only row left is the 16th, numbered on from the first page.
        agency.getView().findViewById(R.id.btn_nxt).performClick();
        TestPortal.await(() -> rows(agency) == 1);
        assertEquals("16.", text(agency, 0, R.id.item_num));
        assertEquals("Company information search", text(agency, 0, R.id.item_title));
        // The info line reads page 2 of 2.
        assertTrue(agency.infoText.getText().toString().contains("2 " + search.getString(R.string.search_of) + " 2"));

        // the web search: 12 pages of gov.my, 10 to a page
        assertTrue(web.timeText.getText().toString().startsWith("12 "));
        assertEquals("Official portal of the government", text(web, 0, R.id.item_title));
        // btn_lst goes straight to the last page, recognised here by page being 2 and by its first
        // title.
        web.getView().findViewById(R.id.btn_lst).performClick();
        TestPortal.await(() -> web.page == 2 && text(web, 0, R.id.item_title).equals("Social Security Organisation"));

        // a new search from the screen's own field, with its suggestions, stays on the chosen tab
        ((TabLayout) search.findViewById(R.id.tabs)).getTabAt(1).select();
        search.searchText.setText("road");
        // the list the suggestions adapter shows (its filter may still be publishing)
        TestPortal.settle(() -> search.searchText.getAdapter() != null && !search.suggestionList.isEmpty());
        assertEquals("road tax", search.suggestionList.get(0));
        search.findViewById(R.id.search_btn).performClick();
        // The new search starts another SearchTabsActivity with the typed text and the current
        // tab, and this screen finishes itself.
        Intent again = shadowOf(search).getNextStartedActivity();
        assertEquals("road", again.getStringExtra("SEARCHSTR"));
        assertEquals(1, again.getIntExtra("CURRTAB", 0));
        assertTrue(search.isFinishing());
    }

    @Test
    public void advancedSearchFiltersPortalContentByMonthAndTopic() {
        // the app is for Malaysia: a month chosen in the filter counts in the device's zone
        TimeZone zone = TimeZone.getDefault();
        // The zone is changed for this test only and put back in finally, so later tests keep the
        // default even if this one fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        try {
            SearchTabsActivity search = fullSearch("service");
            SearchTabsActivity.SearchResultsFragment local = search.pagerAdapter.localFragment;
            // Only 15 of the hits fit on the first page.
            TestPortal.await(() -> rows(local) == 15);
            search.findViewById(R.id.adv_search_btn).performClick();
            Dialog dialog = TestPortal.latestDialog();
            ExpandableListView list = dialog.findViewById(R.id.adv_list);
            // months, topics and sub-topics of the 16 hits
            assertEquals(3, list.getExpandableListAdapter().getGroupCount());
            // Group 0 lists seven months.
            assertEquals(7, list.getExpandableListAdapter().getChildrenCount(0));
            // One month and one topic ticked together leave a single hit.
            tick(list, 0, "March 2020");
            tick(list, 1, "Transport");
            dialog.findViewById(R.id.submit_btn).performClick();
            TestPortal.await(() -> rows(local) == 1);
            assertEquals("Renew a driving licence", text(local, 0, R.id.item_title));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void advancedSearchFiltersAgencyApplicationsByMinistryUntilReset() {
        SearchTabsActivity search = fullSearch("online");
        SearchTabsActivity.SearchResultsFragment agency = search.pagerAdapter.agencyFragment;
        TestPortal.await(() -> rows(agency) == 15);
        ((TabLayout) search.findViewById(R.id.tabs)).getTabAt(1).select();
        search.findViewById(R.id.adv_search_btn).performClick();
        Dialog dialog = TestPortal.latestDialog();
        tick(dialog.findViewById(R.id.adv_list), 0, "Ministry of Transport");
        dialog.findViewById(R.id.submit_btn).performClick();
        // Ticking one ministry leaves three applications.
        TestPortal.await(() -> rows(agency) == 3);
        assertEquals("Road tax renewal", text(agency, 0, R.id.item_title));
        search.findViewById(R.id.adv_search_btn).performClick();
        // Reset brings back the unfiltered first page without a submit.
        TestPortal.latestDialog().findViewById(R.id.reset_btn).performClick();
        TestPortal.await(() -> rows(agency) == 15);
    }

    @Test
    public void advancedSearchExcludesWordsOnlyOnceTheyAreTyped() {
        SearchTabsActivity search = fullSearch("online");
        SearchTabsActivity.SearchResultsFragment local = search.pagerAdapter.localFragment;
        TestPortal.await(() -> rows(local) == 3);
        search.findViewById(R.id.adv_search_btn).performClick();
        Dialog dialog = TestPortal.latestDialog();
        // keyword_txt is clicked before anything is typed, and submit stays disabled while the
        // exclude field is empty.
        dialog.findViewById(R.id.keyword_txt).performClick();
        Button submit = dialog.findViewById(R.id.submit_btn);
        assertFalse(submit.isEnabled());
        ((EditText) dialog.findViewById(R.id.exclude_words)).setText("passport");
        // Typing a word enables submit, and the search then drops the hits that contain it, taking
        // three rows down to two.
        assertTrue(submit.isEnabled());
        submit.performClick();
        TestPortal.await(() -> rows(local) == 2);
        assertEquals("Replace a lost identity card", text(local, 0, R.id.item_title));
        assertEquals("Renew a driving licence", text(local, 1, R.id.item_title));
    }

    @Test
    public void webSearchKeepsToTheChosenDomain() {
        SearchTabsActivity search = fullSearch("online");
        SearchTabsActivity.SearchResultsFragment web = search.pagerAdapter.globalFragment;
        TestPortal.await(() -> rows(web) > 0);
        ((TabLayout) search.findViewById(R.id.tabs)).getTabAt(2).select();
        search.findViewById(R.id.adv_search_btn).performClick();
        Dialog dialog = TestPortal.latestDialog();
        // radio1 is checked when the dialog opens.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio1)).isChecked());
        // Picking radio2 reruns the web search at once, without the submit button, and the count
        // falls to two.
        dialog.findViewById(R.id.radio2).performClick();
        TestPortal.await(() -> web.timeText.getText().toString().startsWith("2 "));
        assertEquals("University of Malaya", text(web, 0, R.id.item_title));
    }

    @Test
    public void aFilterStillReloadsTheResultsAfterTheScreenIsRecreated() {
        // The screen is built directly with SEARCHSTR, without going through MainActivity.
        ActivityController<SearchTabsActivity> screen = Robolectric.buildActivity(SearchTabsActivity.class,
                new Intent(app, SearchTabsActivity.class).putExtra("SEARCHSTR", "online")).setup();
        // recreate() destroys and rebuilds the activity, and get() returns the new instance, whose
        // pagerAdapter and fragments are used from here on.
        SearchTabsActivity search = screen.recreate().get();
        ((TabLayout) search.findViewById(R.id.tabs)).getTabAt(2).select();
        search.findViewById(R.id.adv_search_btn).performClick();
        TestPortal.latestDialog().findViewById(R.id.radio2).performClick();
        SearchTabsActivity.SearchResultsFragment web = search.pagerAdapter.globalFragment;
        // The wait is on the recreated screen's fragment, so it passes only if the filter reaches
        // that fragment.
        TestPortal.await(() -> web.timeText.getText().toString().startsWith("2 "));
    }

    @Test
    public void languageToggleShowsTheResultsInMalayOnEachTab() {
        SearchTabsActivity search = fullSearch("passport");
        SearchTabsActivity.SearchResultsFragment local = search.pagerAdapter.localFragment;
        SearchTabsActivity.SearchResultsFragment agency = search.pagerAdapter.agencyFragment;
        TestPortal.await(() -> rows(local) > 0 && rows(agency) > 0);
        assertEquals("Renew your passport online", text(local, 0, R.id.item_title));
        Button lang = local.getView().findViewById(R.id.lang_btn);
        // The button shows the language it switches to: Malay before the click and English after
        // it.
        assertEquals(search.getString(R.string.lang_ms), lang.getText().toString());
        lang.performClick();
        TestPortal.await(() -> text(local, 0, R.id.item_title).equals("Memperbaharui pasport dalam talian"));
        assertEquals(search.getString(R.string.lang_en), lang.getText().toString());
        // The default passed is 0, so this passes only if the toggle stored 2.
        assertEquals(2, app.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).getInt("search_lang", 0));
        // the agency tab takes up the stored language when it is shown
        assertEquals("Passport renewal", text(agency, 0, R.id.item_title));
        ((TabLayout) search.findViewById(R.id.tabs)).getTabAt(1).select();
        TestPortal.await(() -> text(agency, 0, R.id.item_title).equals("Pembaharuan pasport"));
    }

    @Test
    public void aResultOpensItsWebAddress() {
        SearchTabsActivity search = fullSearch("online");
        SearchTabsActivity.SearchResultsFragment agency = search.pagerAdapter.agencyFragment;
        SearchTabsActivity.SearchResultsFragment web = search.pagerAdapter.globalFragment;
        TestPortal.await(() -> rows(agency) > 0 && rows(web) > 0);
        // Clicking item_lay opens the result's address with an ACTION_VIEW intent.
        agency.listView.getAdapter().getView(0, null, agency.listView).findViewById(R.id.item_lay).performClick();
        Intent browse = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://www.jpn.gov.my/myidentity", browse.getDataString());
        // The web result at index 1 is clicked.
        web.listView.getAdapter().getView(1, null, web.listView).findViewById(R.id.item_lay).performClick();
        assertEquals("https://www.jpn.gov.my/en/", shadowOf(search).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPortalResultOpensItsContentPage() {
        SearchTabsActivity search = fullSearch("privacy");
        SearchTabsActivity.SearchResultsFragment local = search.pagerAdapter.localFragment;
        TestPortal.await(() -> rows(local) == 1);
        // "/content/501": the page is fetched, then shown
        local.listView.getAdapter().getView(0, null, local.listView).findViewById(R.id.item_lay).performClick();
        // The page is fetched before the screen starts, so the test waits with
        // peekNextStartedActivity, which leaves the intent in place for getNextStartedActivity to
        // take.
        TestPortal.await(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(ScrollingContentActivity.class.getName(), page.getComponent().getClassName());
        // The content screen gets type "CONT" and the fetched page text in MYINFO.
        assertEquals("CONT", page.getStringExtra("MYTYPE"));
        assertTrue(page.getStringExtra("MYINFO").contains("Privacy policy"));
    }

    @Test
    public void noHitsOrNoServerShowTheEmptyView() throws Exception {
        SearchTabsActivity search = fullSearch("zebra");
        SearchTabsActivity.SearchResultsFragment local = search.pagerAdapter.localFragment;
        // The count becomes visible once a search ends, even with no hits.
        TestPortal.await(() -> local.timeText.getVisibility() == View.VISIBLE);
        assertTrue(local.timeText.getText().toString().startsWith("0 "));
        // With zero hits the empty view is shown and the list is hidden.
        assertEquals(View.VISIBLE, local.emptyLayout.getVisibility());
        assertEquals(View.GONE, local.listView.getVisibility());
        SearchTabsActivity.SearchResultsFragment web = search.pagerAdapter.globalFragment;
        TestPortal.await(() -> web.timeText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, web.emptyLayout.getVisibility());

        // A second screen for a query that has hits; search now refers to it.
        search = fullSearch("online");
        SearchTabsActivity.SearchResultsFragment agency = search.pagerAdapter.agencyFragment;
        TestPortal.await(() -> rows(agency) == 15);
        // the server goes away: the next page fails and the list gives way to the empty view
        TestPortal.unreachable(app);
        agency.getView().findViewById(R.id.btn_nxt).performClick();
        TestPortal.await(() -> agency.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, agency.listView.getVisibility());
        // A failed page hides the count as well.
        assertEquals(View.GONE, agency.timeText.getVisibility());
    }

    @Test
    public void theHostsSearchActionReachesSearchableActivity() {
        // setPackage limits resolution to this app's own activities.
        Intent intent = new Intent(Intent.ACTION_SEARCH).setPackage(app.getPackageName())
                .putExtra(SearchManager.QUERY, "passport");
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        // The manifest must route ACTION_SEARCH to SearchableActivity.
        assertEquals(SearchableActivity.class.getName(), target.activityInfo.name);
        // SearchableActivity prints the query, so System.out is swapped for a buffer and restored
        // in finally, which keeps later output intact even if setup throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Robolectric.buildActivity(SearchableActivity.class, intent).setup();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("My search query: passport"));
    }

    @Test
    public void quickSearchRefusesAnEmptyOrSymbolsOnlyQuery() {
        MainActivity main = searchTab();
        View tab = tabView(main);
        AutoCompleteTextView text = tab.findViewById(R.id.search_txt);
        // Paired by index: an empty query gets search_empty_str, and a query of only symbols and
        // spaces gets search_symbol_str.
        String[] typed = {"", "!! @#"};
        int[] messages = {R.string.search_empty_str, R.string.search_symbol_str};
        for (int i = 0; i < typed.length; i++) {
            text.setText(typed[i]);
            tab.findViewById(R.id.search_btn).performClick();
            AlertDialog dialog = (AlertDialog) TestPortal.latestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(main.getString(messages[i]), shadowOf(dialog).getMessage().toString());
            // Dismisses with the neutral button and waits for the dialog to close, so latestDialog
            // returns the new dialog in the next round.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            TestPortal.await(() -> !dialog.isShowing());
            // Null means no screen was started for the refused query.
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        }
    }
}
