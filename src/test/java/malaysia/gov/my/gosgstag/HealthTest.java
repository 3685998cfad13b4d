/*
 * Tests the signed-in health screen: the summary, with blood type, weight, height and a computed
 * BMI category, and a paged list of medical records. A helper signs in, opens the launcher's More
 * tab, finds its expandable menu by walking the view tree, and taps the entry with a given label;
 * the resulting intent builds HealthActivity. Edits need the Edit button first, and saves are
 * confirmed by an alert that the tests wait for by its message. The last two tests end the
 * session, once by an old start time in preferences and once by logging out on the server, to see
 * each refusal.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.net.HttpURLConnection;
import java.net.URL;
import malaysia.gov.my.gosgstag.APIDataResponse.models.MenuDataItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** K1 my health summary and K2 my medical records: More → Health → HealthActivity, signed in. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    /** Signs in, opens the launcher's More tab and taps the entry with this label; returns the intent it started. */
    public static Intent openFromMore(int label) throws Exception {
        // Signing in happens first, so the launcher and the health screen run with a session
        // cookie.
        TestPortal.signIn(TestPortal.connect());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestPortal.await(() -> main.appHelper != null);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        // the menu is shown once the footer has come
        View more = main.findViewById(R.id.frame_layout);
        // The menu is only built once the More tab's data has arrived, so the test polls the tree
        // for it.
        TestPortal.await(() -> find(more) != null);
        ExpandableListView menu = find(more);
        for (int i = 0; i < menu.getCount(); i++) {
            Object item = menu.getItemAtPosition(i);
            // Only category rows, held as MenuDataItem, are compared, by their name against the
            // label string.
            if (item instanceof MenuDataItem && main.getString(label).equals(((MenuDataItem) item).getCategoryName())) {
                // The list's children are only the visible rows, so the adapter position is
                // shifted by the first visible position to get the child view.
                menu.performItemClick(menu.getChildAt(i - menu.getFirstVisiblePosition()), i, menu.getItemIdAtPosition(i));
                return shadowOf(main).getNextStartedActivity();
            }
        }
        // Reached only when no row carries the label.
        throw new AssertionError("no " + main.getString(label) + " in the More tab");
    }

    /**
     * Depth-first search of the view tree; it returns the first ExpandableListView met, or null if
     * there is none.
     */
    private static ExpandableListView find(View v) {
        if (v instanceof ExpandableListView) return (ExpandableListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ExpandableListView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The shown AlertDialog with this message, once the app's callback has shown it. */
    public static AlertDialog awaitDialog(String message) {
        // A one-element array lets the lambda store its find, since a local captured by a lambda
        // must be effectively final.
        AlertDialog[] found = new AlertDialog[1];
        TestPortal.await(() -> {
            // Every shown dialog is checked, and a later matching dialog replaces an earlier one,
            // so the last shown match is returned.
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof AlertDialog && d.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                    found[0] = (AlertDialog) d;
            return found[0] != null;
        });
        return found[0];
    }

    /** Row i of a RecyclerView, laid out. */
    public static View row(RecyclerView list, int i) {
        // Lays the list out in a 1000 by 4000 area so its layout manager has created views for the
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static HealthActivity openHealth() throws Exception {
        Intent started = openFromMore(R.string.user_health);
        assertEquals(HealthActivity.class.getName(), started.getComponent().getClassName());
        HealthActivity h = Robolectric.buildActivity(HealthActivity.class, started).setup().get();
        // The screen is ready once records have arrived and the progress view is hidden.
        TestPortal.await(() -> h.medicItems.size() > 0 && h.progressView.getVisibility() == View.GONE);
        return h;
    }

    @Test
    public void summaryShowsTheBmiCategoryOfNewMeasuresAndSavesThem() throws Exception {
        HealthActivity h = openHealth();
        EditText bmi = h.findViewById(R.id.bmi_cat);
        assertEquals("O+", h.bloodTypeSpinner.getSelectedItem());
        assertEquals("68.0", h.weightInput.getText().toString());
        // The stored 68 kg gives a BMI of 23.53, which agrees with a height of about 1.70 m, since
        // 68 / 2.89 ≈ 23.53.
        assertEquals("23.53 Berat badan normal", bmi.getText().toString());
        // The fields stay read-only until Edit is pressed.
        assertFalse(h.weightInput.isEnabled());

        h.findViewById(R.id.edit_btn).performClick();
        h.weightInput.setText("95");
        // The category follows the typed weight: at the same height, 95 / 2.89 ≈ 32.87, which
        // falls in the Obesiti category.
        TestPortal.await(() -> bmi.getText().toString().equals("32.87 Obesiti"));
        h.bloodTypeSpinner.setSelection(8);
        // Spinner position 8 maps to blood type id "9".
        TestPortal.await(() -> h.bloodTypeId.equals("9"));
        h.findViewById(R.id.update_btn).performClick();
        awaitDialog(h.getString(R.string.health_update_msg));

        // A second screen reloads from the server, showing that the update was saved and not only
        // kept on screen.
        HealthActivity again = Robolectric.buildActivity(HealthActivity.class, new Intent(h, HealthActivity.class)).setup().get();
        TestPortal.await(() -> again.medicItems.size() > 0);
        assertEquals("95.0", again.weightInput.getText().toString());
        assertEquals("Tidak diketahui", again.bloodTypeSpinner.getSelectedItem());
    }

    @Test
    public void aHeightOutOfRangeIsClearedAndBlocksSaving() throws Exception {
        HealthActivity h = openHealth();
        h.findViewById(R.id.edit_btn).performClick();
        assertTrue(h.findViewById(R.id.update_btn).isEnabled());
        h.heightInput.setText("5");
        // A height of 5 is out of range, so it is refused with an alert, the field is cleared and
        // reported missing, and saving is disabled.
        awaitDialog(h.getString(R.string.health_value_error));
        assertEquals("", h.heightInput.getText().toString());
        assertEquals(View.VISIBLE, h.missingHeightText.getVisibility());
        assertFalse(h.findViewById(R.id.update_btn).isEnabled());
    }

    @Test
    public void aLoneDecimalPointIsTakenAsAMissingHeight() throws Exception {
        HealthActivity h = openHealth();
        h.findViewById(R.id.edit_btn).performClick();
        // "." alone counts as no height rather than as a number, and it disables saving the same
        // way.
        h.heightInput.setText(".");
        assertEquals(View.VISIBLE, h.missingHeightText.getVisibility());
        assertFalse(h.findViewById(R.id.update_btn).isEnabled());
    }

    @Test
    public void medicalRecordsPageAndAreAddedEditedAndDeleted() throws Exception {
        HealthActivity h = openHealth();
        TextView info = h.findViewById(R.id.info);
        // The info text names the page count; 2 pages, as the jump to the last page confirms
        // below.
        assertTrue(info.getText().toString().contains("2"));
        // read-only until Edit: the add button opens nothing
        Dialog before = TestPortal.latestDialog();
        h.findViewById(R.id.add_btn).performClick();
        // Before Edit the add button shows no dialog, so the latest dialog is still the one seen
        // before.
        assertEquals(before, TestPortal.latestDialog());

        h.findViewById(R.id.edit_btn).performClick();
        h.findViewById(R.id.add_btn).performClick();
        Dialog add = TestPortal.latestDialog();
        ((EditText) add.findViewById(R.id.problem_txt)).setText("Tinnitus");
        assertFalse("Done needs both fields", add.findViewById(R.id.done_btn).isEnabled());
        ((EditText) add.findViewById(R.id.med_txt)).setText("Betahistine");
        assertTrue("Done once both fields hold text", add.findViewById(R.id.done_btn).isEnabled());
        add.findViewById(R.id.done_btn).performClick();
        awaitDialog(h.getString(R.string.health_update_msg));
        // The new record comes back first in the list, numbered "1.".
        TestPortal.await(() -> h.medicItems.get(0).getIllnessType().equals("Tinnitus") && h.progressView.getVisibility() == View.GONE);
        assertEquals("1.", text(row(h.medicList, 0), R.id.num_txt));

        // The copy button opens the row's record for editing, with its fields filled in.
        row(h.medicList, 0).findViewById(R.id.copy_btn).performClick();
        Dialog edit = TestPortal.latestDialog();
        assertEquals("Betahistine", ((EditText) edit.findViewById(R.id.med_txt)).getText().toString());
        ((EditText) edit.findViewById(R.id.med_txt)).setText("Ginkgo");
        edit.findViewById(R.id.done_btn).performClick();
        TestPortal.await(() -> h.medicItems.get(0).getMedicines().equals("Ginkgo") && h.progressView.getVisibility() == View.GONE);
        assertEquals("Tinnitus", text(row(h.medicList, 0), R.id.prob_txt));

        row(h.medicList, 0).findViewById(R.id.delete_btn).performClick();
        // The deletion alert is matched by its literal text.
        awaitDialog("The record has been deleted.");
        TestPortal.await(() -> !h.medicItems.get(0).getIllnessType().equals("Tinnitus") && h.progressView.getVisibility() == View.GONE);

        h.findViewById(R.id.btn_lst).performClick();
        TestPortal.await(() -> h.currentPage == 2 && h.progressView.getVisibility() == View.GONE);
        assertEquals(2, h.medicItems.size());
        // Page 2 starts at number 16, so pages hold 15 records, and with 2 on the last page there
        // are 17 in all after the add and delete.
        assertEquals("16.", text(row(h.medicList, 0), R.id.num_txt));
    }

    @Test
    public void anExpiredSessionEndsInTheDialogThatLeadsHome() throws Exception {
        HealthActivity h = openHealth();
        // the session was started more than an hour ago
        h.getSharedPreferences("MySession", Context.MODE_PRIVATE).edit().putString("SessionStartTime", "2000-01-01 00:00:00").commit();
        h.findViewById(R.id.btn_nxt).performClick();
        AlertDialog expired = awaitDialog(h.getString(R.string.session_expired));
        // Expiry clears the stored session cookie before the alert is shown.
        assertEquals("", ((GlobalClass) h.getApplication()).getSessionCookie());
        expired.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestPortal.await(() -> true);
        Intent home = shadowOf(h).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Leaving the alert starts MainActivity with the clear-task flag.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aSessionTheServerEndedIsRefused() throws Exception {
        HealthActivity h = openHealth();
        // The server-side logout is called directly over HTTP with the app's own cookie, so the
        // app still believes it is signed in.
        HttpURLConnection logout = (HttpURLConnection) new URL(TestPortal.server().baseUrl() + "uapsso/Logout").openConnection();
        logout.setRequestProperty("Cookie", ((GlobalClass) h.getApplication()).getSessionCookie());
        assertEquals(200, logout.getResponseCode());
        h.findViewById(R.id.btn_nxt).performClick();
        TestPortal.await(() -> h.progressView.getVisibility() == View.GONE);
        assertEquals("Error code: 401", ShadowToast.getTextOfLatestToast());
        // The refused request does not replace the list, which still starts with record 1 of page
        // 1.
        assertEquals("the list keeps page 1", 1, h.medicItems.get(0).getNum());
    }
}
