/*
 * Drives the application-management screen end to end under Robolectric. Before each test the user
 * is signed in; the test then opens the screen from a More-tab entry and steers it through its
 * spinners, buttons and dialogs, waiting on the screen's own fields. The helpers share one
 * convention: a caller sets totalPages to -1 before anything that reloads the list. awaitList then
 * waits for the progress view to be gone and totalPages to be positive again, so a wait can only
 * end on the new reply. The second-page delete test puts the record it removed back into the
 * server's apps_list.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.gson.JsonObject;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.AppListItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import portal.PortalServer;

/** N1: the signed-in user's applications, from both entries of the More tab. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationMngtTest {

    /**
     * Kept so tests can change the signed-in app's preferences, language and session cookie after
     * setup.
     */
    private GlobalClass app;

    @Before
    public void signIn() throws Exception {
        // Connects first; signing in works on the connected application this returns.
        app = TestPortal.connect();
        TestPortal.signIn(app);
    }

    /** More → the entry of that label, as the user taps it; the screen once its two drop-downs are filled. */
    private ApplicationMngtActivity open(int label) {
        // Resolves the label resource to its text and takes the Intent that tapping that More
        // entry produced, so the screen starts with the extras the app itself would pass.
        android.widget.ExpandableListView more = TestPortal.moreMenu();
        Intent intent = TestPortal.tapMore(more, more.getContext().getString(label));
        ApplicationMngtActivity screen = Robolectric.buildActivity(ApplicationMngtActivity.class, intent).setup().get();
        // choose and the status loop index into both drop-down adapters, so the wait lasts until
        // both are set.
        TestPortal.await(() -> screen.submissionAdapter != null && screen.statusAdapter != null);
        return screen;
    }

    /**
     * Picks the submission type of that title; the app then lists its applications from page 1.
     * setSelection(i, false) reports the choice once, as a device does: Robolectric's setSelection(i)
     * reports it twice, and the second search could still run when the test pages on.
     */
    private static void choose(ApplicationMngtActivity screen, String title) {
        // Each adapter entry is compared with the title. With duplicate titles the last match is
        // the one selected, and with no match no selection is made.
        Spinner types = screen.findViewById(R.id.app_dservice);
        for (int i = 0; i < screen.submissionAdapter.getCount(); i++) {
            if (screen.submissionAdapter.getItem(i).equals(title)) types.setSelection(i, false);
        }
        awaitList(screen);
    }

    private static void awaitList(ApplicationMngtActivity screen) {
        // Ends only when loading is finished and totalPages is above zero. totalPages is -1 before
        // any listing, which is why callers reset it before a reload.
        TestPortal.await(() -> screen.progressView.getVisibility() == View.GONE && screen.totalPages > 0);
    }

    private static void search(ApplicationMngtActivity screen) {
        // Reset first so the wait cannot pass on the page count of the previous list.
        screen.totalPages = -1;
        screen.findViewById(R.id.search_btn).performClick();
        awaitList(screen);
    }

    private static void pickDate(ApplicationMngtActivity screen, int field, int year, int month, int day) {
        // Clicking the date field opens a DatePickerDialog. Its month argument is zero-based, so
        // month 2 is March.
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) TestPortal.dialogOf(screen);
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Waits until the picker is dismissed, so the field holds the chosen date before the next
        // step.
        TestPortal.await(() -> !picker.isShowing());
    }

    private static String text(ApplicationMngtActivity screen, int position, int view) {
        return ((TextView) TestPortal.row(screen.recyclerView, position).findViewById(view)).getText().toString();
    }

    @Test
    public void tracksAndFiltersTheIntegratedApplicationsAndOpensAPerhilitanOneInTheBrowser() {
        ApplicationMngtActivity screen = open(R.string.app_mngt1);
        assertEquals(2, screen.submissionAdapter.getCount());
        assertEquals(-1, screen.totalPages); // nothing listed before a type is chosen

        choose(screen, "Permit khas hidupan liar");
        assertEquals(View.VISIBLE, screen.moreOptLayout.getVisibility());
        // Sixteen applications of this type come back as 15 on page 1 and 1 on page 2. That gives
        // totalPages 2, and the next page holds row number 16.
        assertEquals(15, screen.items.size());
        assertEquals(2, screen.totalPages);
        // the newest first: 1797041460000 ms, 12 December 2026 at 10:11 in Kuala Lumpur, in Malay
        assertEquals("PH-2026-0112", text(screen, 0, R.id.app_num));
        assertEquals("12-Dis-2026\n10:11 PG", text(screen, 0, R.id.date_txt));
        screen.findViewById(R.id.btn_nxt).performClick();
        TestPortal.await(() -> screen.items.size() == 1);
        assertEquals(16, screen.items.get(0).getNum());

        // After the status is picked and a search runs, the four rows listed all carry that
        // status.
        Spinner status = screen.findViewById(R.id.app_status);
        for (int i = 0; i < screen.statusAdapter.getCount(); i++) {
            if (screen.statusAdapter.getItem(i).equals("Diluluskan")) status.setSelection(i);
        }
        TestPortal.await(() -> "03".equals(screen.startDate));
        search(screen);
        assertEquals(4, screen.items.size());
        for (int i = 0; i < 4; i++) assertEquals("Diluluskan", text(screen, i, R.id.app_status));

        // With zero-based months, 2026-2-1 and 2026-2-31 cover 1 to 31 March 2026, shown as
        // 01/03/2026. They narrow the approved rows from 4 to 2.
        pickDate(screen, R.id.start_date, 2026, 2, 1);
        pickDate(screen, R.id.end_date, 2026, 2, 31);
        assertEquals("01/03/2026", ((EditText) screen.findViewById(R.id.start_date)).getText().toString());
        search(screen);
        assertEquals(2, screen.items.size());
        ((EditText) screen.findViewById(R.id.app_num_txt)).setText("ph-2026-0103");
        // The number typed in lower case still finds the row shown as PH-2026-0103, so the lookup
        // ignores case.
        search(screen);
        assertEquals(1, screen.items.size());
        assertEquals("PH-2026-0103", text(screen, 0, R.id.app_num));

        View view = TestPortal.row(screen.recyclerView, 0).findViewById(R.id.view_btn);
        assertEquals(View.VISIBLE, view.getVisibility());
        // For this type the row's view button opens the application in the browser rather than in
        // a screen of the app. The address is built from the base URL and the row's application
        // number.
        view.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(GlobalClass.getBaseUrl() + "portal-protected/perhilitan/PH-2026-0103", browser.getDataString());

        // reset, after its confirmation: every filter cleared, page 1 of the chosen type
        screen.findViewById(R.id.reset_btn).performClick();
        // Reset between the click and the confirmation, so awaitList tracks the reload that
        // follows confirming.
        screen.totalPages = -1;
        ((AlertDialog) TestPortal.dialogOf(screen)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitList(screen);
        // After reset, the full first page of 15 returns and the start-date field is empty again.
        assertEquals(15, screen.items.size());
        assertEquals("", ((EditText) screen.findViewById(R.id.start_date)).getText().toString());
    }

    @Test
    public void deletesTheSelectedApplicationsAfterConfirming() {
        ApplicationMngtActivity screen = open(R.string.app_mngt1);
        choose(screen, "Salinan sijil kelahiran");
        assertEquals(2, screen.items.size());
        View delete = screen.findViewById(R.id.del_btn);
        // Delete stays disabled until a row's check box is ticked; ticking both rows enables it.
        assertFalse(delete.isEnabled());
        TestPortal.row(screen.recyclerView, 0).findViewById(R.id.check).performClick();
        TestPortal.row(screen.recyclerView, 1).findViewById(R.id.check).performClick();
        assertTrue(delete.isEnabled());
        delete.performClick();
        // As with reset, the page count is cleared before confirming, so the wait follows the list
        // fetched after deletion.
        screen.totalPages = -1;
        ((AlertDialog) TestPortal.dialogOf(screen)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitList(screen);
        // Once the list reloads, a result dialog reports the deletion and the type has no rows
        // left. The no-result text shows, and delete is disabled again since nothing is checked.
        assertEquals("The selected applications have been deleted.", shadowOf((AlertDialog) TestPortal.dialogOf(screen)).getMessage());
        assertEquals(0, screen.items.size());
        assertEquals(View.VISIBLE, screen.noResultText.getVisibility());
        assertFalse(delete.isEnabled());
    }

    @Test
    public void aDeleteOnTheSecondPageListsPageOneFromItsFirstRow() {
        ApplicationMngtActivity screen = open(R.string.app_mngt1);
        choose(screen, "Permit khas hidupan liar");
        screen.findViewById(R.id.btn_nxt).performClick();
        TestPortal.await(() -> screen.items.size() == 1);
        // Before deleting, looks up the server's stored record for the only row on page 2 by its
        // transactionId, so it can be put back afterwards.
        JsonObject gone = PortalServer.find(TestPortal.server().list("apps_list"), "transactionId", screen.items.get(0).getTransactionId());
        TestPortal.row(screen.recyclerView, 0).findViewById(R.id.delete_btn).performClick();
        screen.totalPages = -1;
        ((AlertDialog) TestPortal.dialogOf(screen)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitList(screen);
        // Restored before the assertions, so a failing assertion still leaves the server list as
        // the other tests expect.
        TestPortal.server().list("apps_list").add(gone); // the other tests keep their 16 permits
        // With page 2 emptied, the screen lists page 1 again from its first row: 15 remaining
        // rows, the first numbered 1.
        assertEquals(1, screen.currentPage);
        assertEquals(15, screen.items.size());
        assertEquals(1, screen.items.get(0).getNum());
    }

    @Test
    public void theOtherEntryListsInEnglishWithoutStatusAndDeletesOneApplication() {
        // app_lang is set to 1 and loadLanguage called before the screen opens, so its types and
        // rows come in English.
        app.getSharedPreferences("MySettingsPrefs", 0).edit().putInt("app_lang", 1).commit();
        app.loadLanguage();
        ApplicationMngtActivity screen = open(R.string.app_mngt2);
        assertEquals("Public complaint", screen.submissionAdapter.getItem(0));
        choose(screen, "Public complaint");
        assertEquals(2, screen.items.size());
        assertEquals("Public complaint", text(screen, 0, R.id.app_name));
        // Rows of this entry hide both the status label and the view button.
        assertEquals(View.GONE, TestPortal.row(screen.recyclerView, 0).findViewById(R.id.app_status).getVisibility());
        assertEquals(View.GONE, TestPortal.row(screen.recyclerView, 0).findViewById(R.id.view_btn).getVisibility());

        AppListItem gone = screen.items.get(0);
        TestPortal.row(screen.recyclerView, 0).findViewById(R.id.delete_btn).performClick();
        screen.totalPages = -1;
        ((AlertDialog) TestPortal.dialogOf(screen)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitList(screen);
        assertEquals(1, screen.items.size());
        // One row remains, and its transactionId shows it is not the deleted one.
        assertFalse(gone.getTransactionId().equals(screen.items.get(0).getTransactionId()));
    }

    @Test
    public void aRefusedSessionShowsItsCodeAndAnExpiredOneTheSessionDialog() {
        ApplicationMngtActivity screen = open(R.string.app_mngt1);
        // A cookie value the portal never issued makes the list call come back 401. That is shown
        // as a toast, and the list stays empty.
        app.setSessionCookie(portal.PortalServer.SESSION_COOKIE + "=not-issued");
        ((Spinner) screen.findViewById(R.id.app_dservice)).setSelection(0);
        TestPortal.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error code: 401", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.items.size());

        // A session start far in the past makes the next search show the session-expired dialog.
        app.getSharedPreferences("MySession", 0).edit().putString("SessionStartTime", "2020-01-01 00:00:00").commit();
        screen.findViewById(R.id.search_btn).performClick();
        AlertDialog expired = (AlertDialog) TestPortal.dialogOf(screen);
        assertEquals(app.getString(R.string.session_expired), shadowOf(expired).getMessage());
        // Its neutral button closes the dialog, starts MainActivity and empties the stored session
        // cookie.
        expired.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestPortal.await(() -> !expired.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", app.getSessionCookie());
    }
}
