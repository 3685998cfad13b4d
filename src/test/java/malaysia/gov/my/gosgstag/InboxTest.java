/*
 * Exercises the inbox screen against the test portal. Before each test the user signs in, and each
 * test opens InboxActivity from the More tab's Inbox entry and waits for the first page to load.
 * The tests read the server's inbox records through TestPortal.server() and compare them with the
 * screen's counts, paging, read flags and deletions. HostPrintService replaces PrintManager.print
 * so the print button's job name can be checked. Replies come asynchronously, so each step that
 * follows a click waits with TestPortal.await or awaitReload before asserting.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ExpandableListView;
import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import portal.PortalServer;

/** M1–M3: the signed-in user's inbox, from the More tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InboxTest.HostPrintService.class)
public class InboxTest {

    /** The host's print service, which Robolectric lacks: records the job the app hands it. */
    @Implements(PrintManager.class)
    public static class HostPrintService {
        /**
         * Name of the last print job handed to the service. It is static so the test can read it
         * without a handle to the shadow instance.
         */
        static String job;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter document, PrintAttributes attributes) {
            job = name;
            // Returns null because the test only needs the job's name.
            return null;
        }
    }

    /** How the rows show message 9002's date in Malay, the default language (its PTG as PM). */
    private static final String DATE_9002 = "05-DIS-2026\n02:30 PM";

    private GlobalClass app;

    @Before
    public void signIn() throws Exception {
        app = TestPortal.connect();
        TestPortal.signIn(app);
    }

    /** More → Inbox, as the user taps it; the first page once loaded. */
    private InboxActivity openInbox() {
        Intent intent = TestPortal.tapMore(TestPortal.moreMenu(), app.getString(R.string.user_inbox));
        assertEquals(InboxActivity.class.getName(), intent.getComponent().getClassName());
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, intent).setup().get();
        // totalPages turns positive once the first page's reply has been handled, so it marks the
        // list as loaded.
        TestPortal.await(() -> inbox.totalPages > 0);
        return inbox;
    }

    private static int unread() {
        // Counts the server-side inbox records whose read flag is false, independent of what the
        // screen shows.
        return PortalServer.filter(TestPortal.server().list("inbox"), m -> !m.get("read").getAsBoolean()).size();
    }

    /**
     * Finds the row by inbox id rather than by position, since the order can change after a
     * reload. It throws an AssertionError if the current page has no such row.
     */
    private static View row(InboxActivity inbox, String inboxId, int viewId) {
        for (int i = 0; i < inbox.inboxItems.size(); i++) {
            if (inbox.inboxItems.get(i).getInboxId().equals(inboxId)) {
                return TestPortal.row(inbox.recyclerView, i).findViewById(viewId);
            }
        }
        throw new AssertionError("no row " + inboxId);
    }

    private static void awaitReload(InboxActivity inbox) {
        // The progress indicator goes to GONE when a page load finishes, so this waits out the
        // reload a button started.
        TestPortal.await(() -> inbox.progressIndicator.getVisibility() == View.GONE);
    }

    @Test
    public void listsPagedNewestFirstWithTheUnreadCountInMore() {
        ExpandableListView more = TestPortal.moreMenu();
        int count = unread();
        // The More menu shows the unread count in bold after the Inbox label, for example
        // "<b>(3)</b>" when three messages are unread.
        String expected = app.getString(R.string.user_inbox) + " <b>(" + count + ")</b>";
        // the count's reply may land after the menu is shown
        TestPortal.await(() -> {
            for (int c = 0; c < more.getExpandableListAdapter().getChildrenCount(0); c++)
                if (expected.equals(((MenuDataItem) more.getExpandableListAdapter().getChild(0, c)).getCategoryName())) return true;
            return false;
        });

        InboxActivity inbox = openInbox();
        int total = TestPortal.server().list("inbox").size();
        // The page size is 15. With 15 rows on page 1 and totalPages at 2, the portal holds
        // between 16 and 30 messages.
        assertEquals(15, inbox.inboxItems.size());
        assertEquals("Peringatan pembaharuan cukai jalan", inbox.inboxItems.get(0).getSubject());
        // sent 1796452200000 ms: 5 December 2026, 14:30 in Kuala Lumpur
        assertEquals(DATE_9002, ((TextView) row(inbox, "9002", R.id.date_txt)).getText().toString());
        assertEquals(2, inbox.totalPages);
        assertTrue(inbox.infoText.getText().toString().contains(String.valueOf(total)));

        inbox.findViewById(R.id.btn_nxt).performClick();
        awaitReload(inbox);
        assertEquals(2, inbox.currentPage);
        // Page 2 holds the remaining total - 15 messages. Numbering carries on from page 1, so its
        // first row is number 16.
        assertEquals(total - 15, inbox.inboxItems.size());
        assertEquals(16, inbox.inboxItems.get(0).getNum());
        inbox.findViewById(R.id.btn_nxt).performClick(); // no page after the last
        assertEquals(2, inbox.currentPage);

        // Refresh returns to page 1 rather than reloading the page currently shown.
        inbox.findViewById(R.id.refresh_btn).performClick();
        awaitReload(inbox);
        assertEquals(1, inbox.currentPage);
        assertEquals("Peringatan pembaharuan cukai jalan", inbox.inboxItems.get(0).getSubject());
        inbox.findViewById(R.id.btn_prev).performClick(); // no page before the first
        assertEquals(1, inbox.currentPage);
    }

    @Test
    public void readsAMessageMarksItReadOpensItsLinksAndPrints() {
        InboxActivity inbox = openInbox();
        int before = unread();
        row(inbox, "9002", R.id.view_btn).performClick();
        // The message dialog opens only after its content reply arrives, hence the wait.
        TestPortal.await(() -> TestPortal.dialogOf(inbox) != null);
        View dialog = TestPortal.dialogOf(inbox).findViewById(R.id.msg_txt).getRootView();
        WebView message = dialog.findViewById(R.id.msg_txt);
        assertTrue(shadowOf(message).getLastLoadDataWithBaseURL().data.contains("Cukai jalan anda tamat pada 31 Disember 2026."));
        String details = shadowOf((WebView) dialog.findViewById(R.id.details_txt)).getLastLoadDataWithBaseURL().data;
        assertTrue(details.contains("Peringatan pembaharuan cukai jalan"));
        // In the details HTML, the line break in the date is written as the entity &#10;.
        assertTrue(details, details.contains(app.getString(R.string.inbox_date) + ": " + DATE_9002.replace("\n", "&#10;") + "<br/>"));

        // marked read on the server, and the list reloaded from it
        TestPortal.await(() -> unread() == before - 1 && inbox.inboxItems.get(0).isRead());

        // a link in the message opens in the browser
        assertTrue(shadowOf(message).getWebViewClient().shouldOverrideUrlLoading(message, "www.jpj.example"));
        Intent browser = shadowOf(inbox).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.jpj.example", browser.getDataString());

        dialog.findViewById(R.id.print_btn).performClick();
        // The job name is the app name followed directly by the inbox label, with no separator
        // between them.
        assertEquals(app.getString(R.string.app_name) + app.getString(R.string.user_inbox), HostPrintService.job);
    }

    @Test
    public void deletesOneMessageAndTheSelectedOnesAfterConfirming() {
        InboxActivity inbox = openInbox();
        // btn_lst is pressed and its reload awaited before a row is read, so the message deleted
        // next is the first row of the page it shows.
        inbox.findViewById(R.id.btn_lst).performClick();
        awaitReload(inbox);
        String one = inbox.inboxItems.get(0).getInboxId();
        row(inbox, one, R.id.delete_btn).performClick();
        ((AlertDialog) TestPortal.dialogOf(inbox)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the server no longer lists the message, then for the list reload that
        // follows the deletion.
        TestPortal.await(() -> PortalServer.find(TestPortal.server().list("inbox"), "inboxId", one) == null);
        awaitReload(inbox);
        // The confirmation arrives as a new AlertDialog after the reload, so dialogOf now returns
        // that dialog.
        assertEquals("The message has been deleted.", shadowOf((AlertDialog) TestPortal.dialogOf(inbox)).getMessage());
        // page 1 again, numbered from 1, and Next leads on to page 2
        int total = TestPortal.server().list("inbox").size();
        assertEquals("9002", inbox.inboxItems.get(0).getInboxId());
        assertEquals(1, inbox.currentPage);
        assertEquals(1, inbox.inboxItems.get(0).getNum());
        // After a deletion the screen goes back to page 1 and recounts. The info text shows the
        // new total and still two pages.
        assertEquals("Page 1 of 2 · Total " + total, inbox.infoText.getText().toString());
        inbox.findViewById(R.id.btn_nxt).performClick();
        awaitReload(inbox);
        assertEquals(2, inbox.currentPage);
        assertEquals(16, inbox.inboxItems.get(0).getNum());
        inbox.findViewById(R.id.btn_first).performClick();
        awaitReload(inbox);

        View delete = inbox.findViewById(R.id.del_btn);
        // The bulk delete button is enabled only while at least one row is ticked. The taps below
        // check both directions.
        assertFalse(delete.isEnabled());
        // Indices 13 and 14 are the last two rows of the full 15-row first page.
        String a = inbox.inboxItems.get(13).getInboxId(), b = inbox.inboxItems.get(14).getInboxId();
        row(inbox, a, R.id.check).performClick();
        assertTrue(delete.isEnabled());
        row(inbox, a, R.id.check).performClick(); // ticked off again: nothing to delete
        assertFalse(delete.isEnabled());
        row(inbox, a, R.id.check).performClick();
        row(inbox, b, R.id.check).performClick();
        delete.performClick();
        ((AlertDialog) TestPortal.dialogOf(inbox)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both ids must be gone from the server before the reload is awaited.
        TestPortal.await(() -> PortalServer.find(TestPortal.server().list("inbox"), "inboxId", a) == null
                && PortalServer.find(TestPortal.server().list("inbox"), "inboxId", b) == null);
        awaitReload(inbox);
        assertEquals("The selected messages have been deleted.", shadowOf((AlertDialog) TestPortal.dialogOf(inbox)).getMessage());
        // The reload clears the ticks, so the button is disabled again.
        assertFalse(delete.isEnabled());
    }

    @Test
    public void aRefusedSessionShowsItsCodeAndAnExpiredOneTheSessionDialog() {
        InboxActivity inbox = openInbox();
        // The portal answers 401 to a cookie it never issued, and the screen shows that code in a
        // toast.
        app.setSessionCookie(PortalServer.SESSION_COOKIE + "=not-issued");
        inbox.findViewById(R.id.refresh_btn).performClick();
        TestPortal.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error code: 401", ShadowToast.getTextOfLatestToast());

        // an hour-old session is not sent: the session-expired dialog leads back to the start
        app.getSharedPreferences("MySession", 0).edit().putString("SessionStartTime", "2020-01-01 00:00:00").commit();
        // The stale start time is caught before any request is made, so the dialog is already
        // showing when the click returns and no wait is needed.
        inbox.findViewById(R.id.refresh_btn).performClick();
        AlertDialog expired = (AlertDialog) TestPortal.dialogOf(inbox);
        assertEquals(app.getString(R.string.session_expired), shadowOf(expired).getMessage());
        // The neutral button closes the dialog, starts MainActivity and clears the stored session
        // cookie.
        expired.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestPortal.await(() -> !expired.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", app.getSessionCookie());
    }
}
