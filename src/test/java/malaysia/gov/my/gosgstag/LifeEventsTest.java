/*
 * Checks the life-events grid reached from the home screen and the rating form on a life event's
 * page, reusing ContentPagesTest's helpers to open screens, follow started intents and read page
 * fragments. events() taps home item 0 and waits for the grid's adapter, and cell() builds a cell
 * view straight from that adapter. birthPages() walks from the first citizen event to the first
 * row of its page, which is the page the rating tests use.
 */
package malaysia.gov.my.gosgstag;

import static malaysia.gov.my.gosgstag.ContentPagesTest.html;
import static malaysia.gov.my.gosgstag.ContentPagesTest.labels;
import static malaysia.gov.my.gosgstag.ContentPagesTest.next;
import static malaysia.gov.my.gosgstag.ContentPagesTest.open;
import static malaysia.gov.my.gosgstag.ContentPagesTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import malaysia.gov.my.gosgstag.forms.LifeEventsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** D2 life events from the home grid, and D5 rating a life event's page. */
@RunWith(RobolectricTestRunner.class)
public class LifeEventsTest {

    static GridView events(MainActivity main) {
        // Home grid index 0 is the life-events item.
        ContentPagesTest.tapHome(main, 0);
        LifeEventsFragment events = (LifeEventsFragment) ContentPagesTest.shown(main);
        GridView grid = events.getView().findViewById(R.id.gridview_options);
        // The adapter is set only once the events have loaded from the portal.
        TestPortal.await(() -> grid.getAdapter() != null);
        return grid;
    }

    static View cell(GridView grid, int i) {
        // Builds a fresh view from the adapter with no recycled view, rather than reading a child
        // of the grid, so a cell can be checked whether or not the grid has laid it out.
        return grid.getAdapter().getView(i, null, grid);
    }

    @Test
    public void lifeEventsOfCitizensAndNonCitizensOpenTheirPages() throws Exception {
        TestPortal.connect();
        MainActivity main = ContentPagesTest.home();
        GridView grid = events(main);
        // four citizen events: a blank cell before the last puts it in the middle of the second row
        assertEquals(5, grid.getAdapter().getCount());
        // Index 3 is the blank cell, hidden by setting its item_lay to GONE.
        assertEquals(View.GONE, cell(grid, 3).findViewById(R.id.item_lay).getVisibility());
        View last = cell(grid, 4);
        assertEquals("Mula bekerja", ((TextView) last.findViewById(R.id.title_txt)).getText());
        // The small image only becomes visible after it loads, so its visibility is polled.
        TestPortal.await(() -> last.findViewById(R.id.event_img_small).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.non_citizen_btn).performClick();
        // Switching to non-citizens sets the grid to two columns once the reply is handled, so the
        // item count is read only after that.
        TestPortal.await(() -> grid.getNumColumns() == 2);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 and id 1 select the second non-citizen event.
        grid.performItemClick(cell(grid, 1), 1, 1);
        Intent study = next();
        // The page's intent carries LIFEEVENT set to true.
        assertTrue(study.getBooleanExtra("LIFEEVENT", false));
        ScrollingContentActivity page = open(study);
        assertEquals("Belajar di Malaysia", page.titleView.getText().toString());
        assertEquals("Pas pelajar CONT 7201; ", labels(page(page, 0)));
        assertTrue(html(page(page, 0)).contains("Pas pelajar untuk warga asing."));

        main.findViewById(R.id.citizen_btn).performClick();
        assertEquals(5, grid.getAdapter().getCount());
    }

    /** The pages of "Registering a birth", under the citizens' "Having a baby". */
    static ScrollingContentActivity birthPages() {
        MainActivity main = ContentPagesTest.home();
        cell(events(main), 0).findViewById(R.id.item_lay).performClick();
        ScrollingContentActivity baby = open(next());
        assertEquals("Mendaftar kelahiran SUBCAT 611; Cuti bersalin CONT 6101; ", labels(page(baby, 0)));
        ContentPagesTest.tapRow(page(baby, 0), 0);
        return open(next());
    }

    @Test
    public void aLifeEventsPageTakesAVoteAndAComment() throws Exception {
        TestPortal.connect();
        ScrollingContentActivity birth = birthPages();
        ScrollingContentActivity.ContentFragment page = page(birth, 0);
        assertEquals(View.VISIBLE, page.feedbackLayout.getVisibility());
        View send = page.getView().findViewById(R.id.send_btn);
        // Send stays disabled until a vote is chosen.
        assertFalse(send.isEnabled());
        // a second tap takes the vote back
        page.getView().findViewById(R.id.img_suka).performClick();
        assertTrue(send.isEnabled());
        page.getView().findViewById(R.id.img_suka).performClick();
        assertFalse(send.isEnabled());
        page.getView().findViewById(R.id.img_tidak_suka).performClick();
        page.commentInput.setText("Borang sukar dicari");
        send.performClick();
        // On success the form hides, a toast confirms the send and the comment box is emptied.
        TestPortal.await(() -> page.feedbackLayout.getVisibility() == View.GONE);
        assertEquals(birth.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
        assertEquals("", page.commentInput.getText().toString());
        // The newest rating is the last element of the server's content_ratings list. The
        // img_tidak_suka vote is stored there as score -1, with the comment as its remarks.
        JsonObject kept = TestPortal.server().list("content_ratings").get(TestPortal.server().list("content_ratings").size() - 1).getAsJsonObject();
        assertEquals("6111", kept.get("contentCode").getAsString());
        assertEquals(-1, kept.get("score").getAsInt());
        assertEquals("Borang sukar dicari", kept.get("remarks").getAsString());
    }

    @Test
    public void aVoteThatCannotBeSentStaysOnThePage() throws Exception {
        GlobalClass app = TestPortal.connect();
        ScrollingContentActivity birth = birthPages();
        ScrollingContentActivity.ContentFragment page = page(birth, 0);
        // The returned port number is expected to appear in the failure toast, which tells this
        // failure apart from any other toast.
        int deadPort = TestPortal.unreachable(app);
        page.getView().findViewById(R.id.img_neutral).performClick();
        page.getView().findViewById(R.id.send_btn).performClick();
        TestPortal.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(String.valueOf(deadPort)));
        // After a failed send the form stays visible and send stays enabled, so the vote can be
        // sent again.
        assertEquals(View.VISIBLE, page.feedbackLayout.getVisibility());
        assertTrue(page.getView().findViewById(R.id.send_btn).isEnabled());
    }
}
