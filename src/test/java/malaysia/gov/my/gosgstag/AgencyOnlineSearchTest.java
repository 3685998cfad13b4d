/*
 * Robolectric tests of the online services A–Z screen against TestPortal's server. They cover
 * paging and opening a service in the browser, the by-agency and by-keyword modes chosen from the
 * popup menu, the download and service checkboxes, and the error reply. open waits for the adapter
 * and a hidden progress view. row waits for the list before reading a row, and mode picks a popup
 * item and waits. Each of these leaves the screen settled before a test asserts.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupMenu;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** G2: online services A–Z, as the digital services catalogue starts it (DigitalServicesTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AgencyOnlineSearchTest {

    private static AgencyOnlineSearch open() throws Exception {
        TestPortal.connect();
        AgencyOnlineSearch s = Robolectric.buildActivity(AgencyOnlineSearch.class,
                new Intent(RuntimeEnvironment.getApplication(), AgencyOnlineSearch.class)).setup().get();
        // The adapter is set and the progress view is hidden only once the first page has arrived.
        TestPortal.settle(() -> s.adapter != null && !s.progressView.isShown());
        return s;
    }

    /** Waits for the list after a change, then gives the row's number and name. */
    private static String row(AgencyOnlineSearch s, int i) {
        TestPortal.settle(() -> !s.progressView.isShown() && s.recyclerView.getChildCount() > i);
        View row = s.recyclerView.getChildAt(i);
        // The two labels are joined with nothing between them, so expected strings carry the
        // number label's own punctuation and spacing, as in "1. e-Filing".
        return ((TextView) row.findViewById(R.id.lblListNum)).getText() + "" + ((TextView) row.findViewById(R.id.lblListItem)).getText();
    }

    private static void mode(AgencyOnlineSearch s, int item) {
        s.menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's click listener is invoked directly with the chosen item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        TestPortal.settle(() -> !s.progressView.isShown());
    }

    @Test
    public void showsAllOnlineServicesPageByPageAndOpensOne() throws Exception {
        AgencyOnlineSearch s = open();
        assertTrue(s.infoText.getText().toString().matches(".*1.*2.*20"));
        assertEquals("1. e-Filing", row(s, 0));
        assertEquals("2. Borang pengisytiharan kastam", row(s, 1));
        // A tap on the row's child_lay opens the service's address in the browser.
        s.recyclerView.getChildAt(0).findViewById(R.id.child_lay).performClick();
        Intent browser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.efiling.example.gov", browser.getDataString());
        s.findViewById(R.id.btn_nxt).performClick();
        assertEquals("16. Borang pengesahan dokumen", row(s, 0));
        // The second page holds five rows.
        assertEquals(5, s.recyclerView.getAdapter().getItemCount());
        // the last page has no next one
        s.findViewById(R.id.btn_nxt).performClick();
        // Next on the last page leaves currentPage at 2.
        assertEquals(2, s.currentPage);
    }

    @Test
    public void byAgencyListsAgenciesWithTheirServicesForTheChosenLetter() throws Exception {
        AgencyOnlineSearch s = open();
        mode(s, R.id.action_agency);
        assertEquals("1. Lembaga Hasil Dalam Negeri", row(s, 0));
        // Letter entries use the "J#J" form, and the test waits for the letter list to load before
        // picking one.
        TestPortal.await(() -> s.letterList.contains("J#J"));
        s.letterSpinner.setSelection(s.letterList.indexOf("J#J"));
        // The chosen letter must be stored in s.letter before the rows are checked.
        TestPortal.await(() -> "J".equals(s.letter));
        assertEquals("1. Jabatan Kastam Diraja", row(s, 0));
        // Rows 1 and 3 are checked with endsWith only, so their number label is not pinned.
        assertTrue(row(s, 1).endsWith("Borang pengisytiharan kastam"));
        assertEquals("2. Jabatan Imigresen", row(s, 2));
        assertTrue(row(s, 3).endsWith("Pembaharuan pasport"));
        assertTrue(s.infoText.getText().toString().endsWith("8"));
    }

    @Test
    public void byKeywordAndTheFormsOnlyFilter() throws Exception {
        AgencyOnlineSearch s = open();
        mode(s, R.id.action_keyword);
        assertEquals(View.VISIBLE, s.keywordLayout.getVisibility());
        s.searchEditText.setText("borang");
        s.searchEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("1. Borang pengisytiharan kastam", row(s, 0));
        assertEquals(4, s.recyclerView.getAdapter().getItemCount());
        // Clearing the text and calling row again waits for the list to reload before the checkbox
        // is ticked.
        s.searchEditText.setText("");
        row(s, 0);
        s.downloadCheckBox.setChecked(true);
        row(s, 0);
        // Ticking the download box still leaves four rows.
        assertEquals(4, s.recyclerView.getAdapter().getItemCount());
        s.serviceCheckBox.setChecked(true);
        row(s, 0);
        // Ticking the service box as well changes the info line to end with 16.
        assertTrue(s.infoText.getText().toString().endsWith("16"));
    }

    @Test
    public void aRefusedCallIsReported() throws Exception {
        AgencyOnlineSearch s = open();
        s.getSharedPreferences("MySettingsPrefs", 0).edit().putString("server_url", TestPortal.server().baseUrl() + "gone/").commit();
        GlobalClass.initApiService();
        s.findViewById(R.id.search_btn).performClick();
        TestPortal.await(() -> "Error code: 404".equals(ShadowToast.getTextOfLatestToast()));
        // After the error the info text is hidden.
        assertEquals(View.GONE, s.infoText.getVisibility());
    }
}
