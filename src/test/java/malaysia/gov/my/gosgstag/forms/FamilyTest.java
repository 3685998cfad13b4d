/*
 * Drives the family screens against the test portal: FamilyMembersActivity opened from the More
 * menu, its paged list, AddFamilyMemberActivity in edit mode with its health page, and
 * AddFamilyMemberFragment for a new member. The helpers openFromMore, row and awaitDialog come
 * from HealthTest. awaitPage waits for a loaded page, and page picks a fragment of a given class
 * out of an activity. Each intent a screen starts is read with
 * shadowOf(...).getNextStartedActivity() and built into a real activity with Robolectric. The
 * portal keeps what a test saves, which the reopened health page and the second, refused save rely
 * on.
 */
package malaysia.gov.my.gosgstag.forms;

import static malaysia.gov.my.gosgstag.HealthTest.awaitDialog;
import static malaysia.gov.my.gosgstag.HealthTest.openFromMore;
import static malaysia.gov.my.gosgstag.HealthTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import malaysia.gov.my.gosgstag.AddFamilyMemberActivity;
import malaysia.gov.my.gosgstag.FamilyMembersActivity;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.TestPortal;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L1 the family list, K3 a member's health, L2 adding a member: More → Family → FamilyMembersActivity, signed in. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    /**
     * Without this reset, a true value left by an earlier test in the same run would carry over
     * into the next add form.
     */
    @Before
    public void freshProcess() {
        // a new process starts with the form's static edit flag unset
        AddFamilyMemberFragment.hasExistingMember = false;
    }

    private static FamilyMembersActivity openList() throws Exception {
        Intent started = openFromMore(R.string.user_family_profile);
        // openFromMore only returns the started intent, so its target class is checked before the
        // activity is built from it.
        assertEquals(FamilyMembersActivity.class.getName(), started.getComponent().getClassName());
        FamilyMembersActivity list = Robolectric.buildActivity(FamilyMembersActivity.class, started).setup().get();
        awaitPage(list);
        return list;
    }

    private static void awaitPage(Activity list) {
        RecyclerView rows = list.findViewById(R.id.mlist);
        // Requiring progress GONE as well as rows makes a page change wait for its own load,
        // instead of passing on the previous page's rows.
        TestPortal.await(() -> rows.getAdapter().getItemCount() > 0 && list.findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        // Returns the first fragment of the given type and fails the test when the activity has
        // none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The add form from the list's add button, its own look-ups (user types, relations) loaded. */
    private static AddFamilyMemberFragment openAddForm() throws Exception {
        FamilyMembersActivity list = openList();
        list.findViewById(R.id.add_btn).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddFamilyMemberFragment form = page(Robolectric.buildActivity(AddFamilyMemberActivity.class, add).setup().get(), AddFamilyMemberFragment.class);
        // Waits for the user-type and relation look-ups, which the tests pick from by value.
        TestPortal.await(() -> form.citizenshipAdapter != null && form.relationAdapter != null);
        return form;
    }

    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The always-true wait follows the selection so that its listener's work gets its turn
        // before the test reads the form.
        TestPortal.await(() -> true);
    }

    @Test
    public void listInEnglishPagesAndNamesEachMembersRelation() throws Exception {
        // English is stored before the list opens, so the citizenship and relation labels below
        // come back in English.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putInt("app_lang", 1).commit();
        FamilyMembersActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.mlist);
        View first = row(rows, 0);
        assertEquals("Siti Aminah binti Ahmad", text(first, R.id.name));
        assertEquals("850312-10-5522", text(first, R.id.id_txt));
        assertEquals("Citizen", text(first, R.id.citizen_txt));
        assertEquals("Spouse", text(first, R.id.relation_txt));
        assertEquals("\u2705", text(first, R.id.status));
        // Status is a check mark for a verified member and a cross mark for one that isn't, as row
        // 3 shows.
        assertEquals("\u274c", text(row(rows, 3), R.id.status));
        assertEquals("P4451207", text(row(rows, 7), R.id.id_txt));

        list.findViewById(R.id.btn_nxt).performClick();
        awaitPage(list);
        // Page two starts at member 16, so a page holds fifteen members.
        assertEquals("16", text(row(rows, 0), R.id.num_txt));
        list.findViewById(R.id.btn_nxt).performClick();
        awaitPage(list);
        // Next on the last page keeps the same page rather than moving past it.
        assertEquals("the last page stays", "16", text(row(rows, 0), R.id.num_txt));
        list.findViewById(R.id.btn_first).performClick();
        awaitPage(list);
        assertEquals("1", text(row(rows, 0), R.id.num_txt));
    }

    @Test
    public void aMembersHealthOnPageTwoIsSavedAndItsRecordsChanged() throws Exception {
        FamilyMembersActivity list = openList();
        row(list.findViewById(R.id.mlist), 0).findViewById(R.id.edit_btn).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        // The edit button starts the member screen with ISEDIT set, which the form reads to load
        // an existing member.
        assertTrue(edit.getBooleanExtra("ISEDIT", false));
        AddFamilyMemberActivity member = Robolectric.buildActivity(AddFamilyMemberActivity.class, edit).setup().get();
        ((ViewPager) member.findViewById(R.id.container)).setCurrentItem(1);
        View health = page(member, HealthFragment.class).getView();
        TestPortal.await(() -> text(health, R.id.info).length() > 0 && health.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("58.0", text(health, R.id.user_weight));
        assertEquals("A+", ((Spinner) health.findViewById(R.id.user_blood_type)).getSelectedItem());
        // A BMI of 23.23 at 58 kg means a height squared of about 58 / 23.23 = 2.497 m²; at 75 kg
        // the same height gives 75 / 2.497 = 30.04, the value awaited below.
        assertEquals("23.23 Berat badan normal", text(health, R.id.bmi_cat));

        ((EditText) health.findViewById(R.id.user_weight)).setText("75");
        // Changing the weight recomputes the BMI and its category without pressing update.
        TestPortal.await(() -> text(health, R.id.bmi_cat).equals("30.04 Obesiti"));
        health.findViewById(R.id.update_btn).performClick();
        // Update shows a confirmation dialog; its neutral button closes it.
        awaitDialog(member.getString(R.string.health_update_msg)).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        RecyclerView records = health.findViewById(R.id.mlist);
        int count = records.getAdapter().getItemCount();
        health.findViewById(R.id.add_btn).performClick();
        android.app.Dialog add = TestPortal.latestDialog();
        ((EditText) add.findViewById(R.id.problem_txt)).setText("Anaemia");
        ((EditText) add.findViewById(R.id.med_txt)).setText("Iron tablets");
        add.findViewById(R.id.done_btn).performClick();
        // The new record is added as the first row, and the wait also needs progress gone so the
        // count comes from the reloaded list.
        TestPortal.await(() -> records.getAdapter().getItemCount() == count + 1 && health.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("Anaemia", text(row(records, 0), R.id.prob_txt));
        row(records, 0).findViewById(R.id.delete_btn).performClick();
        awaitDialog(member.getString(R.string.health_del_msg));
        // Confirming the delete brings the record count back to where it was before the add.
        TestPortal.await(() -> records.getAdapter().getItemCount() == count);

        // A new activity from the same edit intent loads the member again from the portal, so 75.0
        // shows the weight update was saved.
        AddFamilyMemberActivity again = Robolectric.buildActivity(AddFamilyMemberActivity.class, edit).setup().get();
        View reopened = page(again, HealthFragment.class).getView();
        TestPortal.await(() -> text(reopened, R.id.info).length() > 0);
        assertEquals("75.0", text(reopened, R.id.user_weight));
    }

    @Test
    public void aCitizensIdentityNumberFillsTheBirthDateAndTheOkuRegistration() throws Exception {
        AddFamilyMemberFragment form = openAddForm();
        View v = form.getView();
        // user types without organisations (code 3), and the hint
        assertEquals(2, form.citizenshipAdapter.getCount());
        // Value "1" selects the citizen type, which labels the field as an identity number.
        pick(form.citizenshipSpinner, form.citizenshipAdapter.indexOfValue("1"));
        assertEquals(form.getString(R.string.profile_id_num), form.idLabel.getText().toString());

        // The first six digits read as year, month and day: 16, 02, 29 gives 29/02/2016, a leap
        // day.
        form.idEditText.setText("160229101122");
        assertEquals("29/02/2016", form.dobEditText.getText().toString());
        assertEquals(form.getString(R.string.profile_id_num_valid), form.missingIdText.getText().toString());
        ((CheckBox) v.findViewById(R.id.is_oku)).setChecked(true);
        // Ticking OKU looks up the registration for this identity number, filling its number and
        // type.
        TestPortal.await(() -> text(v, R.id.oku_reg_num).length() > 0);
        assertEquals("JKM-OKU-2019-007730", text(v, R.id.oku_reg_num));
        assertEquals("PENDENGARAN", text(v, R.id.oku_type));

        pick(form.relationSpinner, form.relationAdapter.indexOfValue("02"));
        assertEquals("Anak", form.relationSpinner.getSelectedItem());
        // A one-letter name is refused, which keeps save disabled.
        form.nameEditText.setText("N");
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.missing_name).getVisibility());
        assertEquals(form.getString(R.string.profile_name_invalid), text(v, R.id.missing_name));
        assertFalse(v.findViewById(R.id.save_btn).isEnabled());
    }

    @Test
    public void identityNumberMistakesAreShownAndAnUnknownOkuClosesItsFields() throws Exception {
        AddFamilyMemberFragment form = openAddForm();
        pick(form.citizenshipSpinner, form.citizenshipAdapter.indexOfValue("1"));
        // Eleven digits get the length message; the twelve-digit number below has month 13, so it
        // gets the other message and no birth date.
        form.idEditText.setText("90130110445");
        assertEquals(form.getString(R.string.profile_id_num_invalid2), form.missingIdText.getText().toString());
        form.idEditText.setText("901301104455");
        assertEquals(form.getString(R.string.profile_id_num_invalid1), form.missingIdText.getText().toString());
        assertEquals("", form.dobEditText.getText().toString());

        // This identity number has no active OKU registration: a dialog says so, the box is
        // unticked and the registration field disabled.
        form.idEditText.setText("010203104455");
        ((CheckBox) form.getView().findViewById(R.id.is_oku)).setChecked(true);
        awaitDialog(form.getString(R.string.oku_inactive_msg));
        assertFalse(((CheckBox) form.getView().findViewById(R.id.is_oku)).isChecked());
        assertFalse(form.getView().findViewById(R.id.oku_reg_num).isEnabled());
    }

    @Test
    public void aNewMemberIsSavedAndTheSameIdentityNumberRefused() throws Exception {
        TestPortal.connect();
        // The same member is saved twice: the first save succeeds and the second is refused
        // because the portal already holds that identity number.
        for (String expected : new String[] {"Your changes have been saved.", "FAMILY_MEMBER_EXISTS"}) {
            AddFamilyMemberFragment form = openAddForm();
            // Gender is awaited here as well because this test picks from it.
            TestPortal.await(() -> form.genderAdapter != null);
            pick(form.citizenshipSpinner, form.citizenshipAdapter.indexOfValue("1"));
            form.idEditText.setText("160229101122");
            form.nameEditText.setText("Nur Iman binti Hakim");
            pick(form.genderSpinner, 0);
            pick(form.relationSpinner, form.relationAdapter.indexOfValue("02"));
            form.getView().findViewById(R.id.save_btn).performClick();
            awaitDialog(expected);
        }
        FamilyMembersActivity list = openList();
        // btn_lst jumps to the last page, where the newly saved member is the last row.
        list.findViewById(R.id.btn_lst).performClick();
        awaitPage(list);
        RecyclerView rows = list.findViewById(R.id.mlist);
        assertEquals("Nur Iman binti Hakim", text(row(rows, rows.getAdapter().getItemCount() - 1), R.id.name));
    }
}
