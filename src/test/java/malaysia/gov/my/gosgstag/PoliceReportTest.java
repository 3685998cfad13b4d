/*
 * Signs in on the test portal, opens the police report screen the way the digital services
 * catalogue starts it, and checks a status look-up by year and report number through to the
 * details shown. Every test goes through open(), which keeps the session cookie so a test can end
 * that session on the server, and which waits until the user id and announcement have loaded.
 * check() picks the year in the spinner, types the number, presses search and waits for the
 * progress indicator to go, so the assertions after it see the finished result.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * O3 police report status, signed in, from the digital services catalogue: the announcement, the
 * year and report number, the details with their notice links.
 */
@RunWith(RobolectricTestRunner.class)
public class PoliceReportTest {

    private PoliceReport screen;
    private String cookie;

    private void open() throws Exception {
        cookie = TestPortal.signIn(TestPortal.connect());
        // fromCatalogue supplies the Intent the catalogue would send for the police-report entry,
        // and setup takes the activity through create, start and resume.
        screen = Robolectric.buildActivity(PoliceReport.class, EgovScreens.fromCatalogue("police-report")).setup().get();
        TestPortal.await(() -> text(R.id.user_id).length() > 0 && text(R.id.announce_txt).length() > 0);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void check(String year, String number) {
        // The spinner holds two-digit years such as 25; getPosition finds that entry's index and
        // gives -1 for a year the adapter does not hold.
        EgovScreens.pick(screen.findViewById(R.id.year_spin), screen.yearAdapter.getPosition(year));
        screen.reportNumInput.setText(number);
        screen.searchButton.performClick();
        // Waiting only for the indicator to stop being visible covers a result, an error, and a
        // search that never showed the indicator.
        TestPortal.await(() -> screen.progressIndicator.getVisibility() != View.VISIBLE);
    }

    @Test
    public void showsAReportsStatusWithItsNotices() throws Exception {
        open();
        assertEquals("850315105234", text(R.id.user_id));
        assertTrue(text(R.id.announce_txt).startsWith("Makluman: status repot"));

        check("25", "DANG WANGI/012345");
        assertEquals(View.VISIBLE, screen.resultScroll.getVisibility());
        assertEquals(": DW/IP/2025/4471", text(R.id.pap_val));
        assertEquals(": INSP. FARID BIN HASSAN (03-2600 2222)", text(R.id.off_val));
        assertEquals("PEM 2 DIHANTAR PADA 2025-10-02", text(R.id.notice_val2));
        assertEquals(View.GONE, screen.findViewById(R.id.notice_val3).getVisibility());
        // a notice link without a scheme opens over http
        screen.findViewById(R.id.notice_val1).performClick();
        assertEquals("http://media.pdrm.example/pem/DW-IP-2025-4471-1.pdf", shadowOf(screen).getNextStartedActivity().getDataString());

        screen.findViewById(R.id.manual_btn).performClick();
        assertEquals(((GlobalClass) screen.getApplication()).getDocumentsUrl() + "PDRM%20-%20Semakan%20Status%20Repot%20Polis.pdf",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aShortNumberOrAReportWithoutInvestigationShowsNoDetails() throws Exception {
        open();
        // Typing and then clearing the field makes the empty state arrive as a text change, which
        // disables search and sets the required-number error.
        screen.reportNumInput.setText("x");
        screen.reportNumInput.setText("");
        assertFalse(screen.searchButton.isEnabled());
        assertEquals("Please enter the report number", screen.reportNumInput.getError().toString());

        // under six characters: nothing is asked of the server
        check("26", "12345");
        assertEquals(View.VISIBLE, screen.numberErrorText.getVisibility());
        assertEquals(View.GONE, screen.resultScroll.getVisibility());

        // lodged, but no investigation paper yet
        check("26", "SENTUL/004512");
        assertEquals(View.VISIBLE, screen.noResultText.getVisibility());
        assertEquals(View.GONE, screen.resultScroll.getVisibility());
    }

    @Test
    public void aLookUpAfterTheSessionEndedIsRefused() throws Exception {
        open();
        // The session ends on the server alone, so the app still sends its old cookie and the
        // look-up gets a 401.
        EgovScreens.endSessionOnServer(cookie);
        check("25", "DANG WANGI/012345");
        assertEquals("Error code: 401", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.resultScroll.getVisibility());
        assertEquals(View.GONE, screen.noResultText.getVisibility());
    }
}
