/*
 * Drives the TrafficSummons activity, opened with the catalogue intent for "summon-traffic",
 * against the test portal with a signed-in session. Each test connects and signs in before the
 * activity starts, so the screen's first calls already carry the session cookie. The tests then
 * wait for the manual button to be enabled, which the service check brings, before searching.
 * search clicks the search button and waits for the progress view to leave VISIBLE. rows lays the
 * list out at a fixed size so its child count matches the rows bound for the current page.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * O2 traffic summonses, signed in, from the digital services catalogue: the announcement, the
 * service check, the search by identity or vehicle number, the paged list and a summons' details.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficSummonsTest {

    private TrafficSummons screen;

    /**
     * Uses the catalogue intent as it is; the overload below lets a test build the intent first
     * and change server state before the activity starts.
     */
    private void open() {
        open(EgovScreens.fromCatalogue("summon-traffic"));
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(TrafficSummons.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void search() {
        screen.searchButton.performClick();
        // The wait ends once progress is no longer VISIBLE, so the assertions after a search read
        // the finished result and not the loading state.
        TestPortal.await(() -> screen.progress.getVisibility() != View.VISIBLE);
    }

    /** The list's rows as laid out on the screen. */
    private RecyclerView rows() {
        RecyclerView list = screen.findViewById(R.id.mlist);
        // An unmeasured RecyclerView in Robolectric has no size and binds no rows; an exact 1080
        // by 2000 pixels is tall enough for a whole page, five rows here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    @Test
    public void listsTheCitizensSummonsesPageByPageWithDetails() throws Exception {
        TestPortal.signIn(TestPortal.connect());
        open();
        // Waits for both the enabled manual button and a non-empty announcement, so neither
        // assertion below reads a screen still loading.
        TestPortal.await(() -> screen.findViewById(R.id.manual_btn).isEnabled() && text(R.id.announce_txt).length() > 0);
        assertTrue(text(R.id.announce_txt).startsWith("Makluman: saman yang dibayar"));
        assertEquals("850315105234", text(R.id.user_id));

        // by identity number, the first choice
        search();
        // Seven summonses in total, shown five per page: five rows on page one and 7 - 5 = 2 on
        // page two.
        assertEquals(": 7", text(R.id.total_sum));
        assertEquals(": 2350", text(R.id.total_amt_lbl));
        assertEquals(5, rows().getChildCount());
        screen.findViewById(R.id.btn_nxt).performClick();
        assertEquals(2, rows().getChildCount());
        // pageCount is 2 because seven summonses at five a page need two pages.
        assertTrue(text(R.id.info).contains("2") && screen.pageCount == 2);
        // Back on page one, so row index 4 below is the fifth summons of the whole list.
        screen.findViewById(R.id.btn_first).performClick();

        // the fifth summons has three offences and a picture
        rows().getChildAt(4).findViewById(R.id.child_lay).performClick();
        Dialog details = TestPortal.latestDialog();
        assertEquals("K0001005", ((TextView) details.findViewById(R.id.sum_num)).getText().toString());
        assertEquals("2026-04-17 13:30", ((TextView) details.findViewById(R.id.date_time)).getText().toString());
        assertEquals("iii. 150", ((TextView) details.findViewById(R.id.sum_amt3)).getText().toString());
        // The total adds up the summons' three offence amounts, the third of which is 150.
        assertEquals("750", ((TextView) details.findViewById(R.id.sum_total)).getText().toString());
        assertEquals("https://media.pdrm.example/summons/K1005.jpg", ((TextView) details.findViewById(R.id.sum_img)).getText().toString());

        // the service check gave the manual
        screen.findViewById(R.id.manual_btn).performClick();
        // The manual's address is the documents URL followed by the PDF's file name, with its
        // spaces written as %20.
        assertEquals(((GlobalClass) screen.getApplication()).getDocumentsUrl() + "PDRM%20-%20Semakan%20Saman%20Trafik.pdf",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aVehicleSearchNeedsTheNumberAndStartsOnItsFirstPage() throws Exception {
        TestPortal.signIn(TestPortal.connect());
        open();
        TestPortal.await(() -> screen.findViewById(R.id.manual_btn).isEnabled());
        search();
        // Leaves the list on page two, so the vehicle search below can show that a new search
        // starts again at page one.
        screen.findViewById(R.id.btn_nxt).performClick();

        EgovScreens.pick(screen.findViewById(R.id.type_spin), 1);
        assertEquals("Vehicle number", ((android.widget.Spinner) screen.findViewById(R.id.type_spin)).getSelectedItem());
        assertEquals(View.VISIBLE, screen.vehicleLayout.getVisibility());
        assertFalse(screen.searchButton.isEnabled());
        // Setting a value and then clearing it puts the field through an edit to empty, which is
        // what shows the missing-number error and keeps search disabled.
        screen.vehicleIdInput.setText("x");
        screen.vehicleIdInput.setText("");
        assertEquals(screen.getString(R.string.missing_vehicle_num), screen.vehicleIdInput.getError().toString());
        assertFalse(screen.searchButton.isEnabled());

        // A lower-case number with a space is accepted; its two summonses fit on one page and
        // total 400.
        screen.vehicleIdInput.setText("wxy 1234");
        search();
        assertEquals(1, screen.page);
        assertEquals(2, rows().getChildCount());
        assertEquals(": 400", text(R.id.total_amt_lbl));

        screen.vehicleIdInput.setText("ABC 1");
        search();
        // A vehicle with no summonses shows the no-result view and hides the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_res).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mlist).getVisibility());
    }

    @Test
    public void aSessionTheServerEndedIsRefused() throws Exception {
        // The cookie is issued first and then ended on the server, so the activity's first
        // protected call carries a session the portal no longer knows and gets 401.
        String cookie = TestPortal.signIn(TestPortal.connect());
        Intent intent = EgovScreens.fromCatalogue("summon-traffic");
        EgovScreens.endSessionOnServer(cookie);
        open(intent);
        TestPortal.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error code: 401", ShadowToast.getTextOfLatestToast());
        // no identity number, so no service check either
        assertEquals("", text(R.id.user_id));
        // The manual button is enabled only by the service check, which never ran here.
        assertFalse(screen.findViewById(R.id.manual_btn).isEnabled());
    }
}
