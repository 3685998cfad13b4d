/*
 * Starts DashboardActivity with a JSON string in the MYDASH extra and reads back its four counter
 * texts. Figures are expected two digits wide, "6.9" as 06 and "n/a" as 00, and a string that
 * doesn't parse gives four zeros and the connection error dialog.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** DashboardActivity, which the host starts with the four counters in MYDASH. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Runs the full activity setup, then reads the counters in the order of the ids array: total,
     * pending, success, failed.
     */
    private static String[] counters(String dash) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("MYDASH", dash);
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        int[] ids = {R.id.total_notif_txt, R.id.prog_notif_txt, R.id.approve_notif_txt, R.id.fail_notif_txt};
        String[] shown = new String[4];
        for (int i = 0; i < 4; i++) shown[i] = ((TextView) screen.findViewById(ids[i])).getText().toString();
        return shown;
    }

    @Test
    public void countersShowTheFiguresPaddedAndUnreadableOnesAsZero() {
        // Traced: "12" shows 12, "5" shows 05, "6.9" shows 06 and "n/a" shows 00.
        assertEquals("12 05 06 00", String.join(" ", counters("{\"total\":\"12\",\"pending\":\"5\",\"success\":\"6.9\",\"failed\":\"n/a\"}")));
        // A truncated string gives all zeros. The dialog read next must come from this second
        // start.
        assertEquals("00 00 00 00", String.join(" ", counters("{total:")));
        TextView message = TestPortal.latestDialog().findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connection_error), message.getText().toString());
    }
}
