/*
 * Drives the feedback flow against the test portal. The launcher's contact tab and message button
 * start NewFeedbackActivity, and tapping its first category opens the form dialog. Each test then
 * fills the form, picks a type and subject, may attach a file, and submits. Results are read back
 * from the test server's "contact_feedback_sent" list, counted from a snapshot taken before the
 * test, and from the dialog's views and toasts. The other categories open a second
 * NewFeedbackActivity that shows a page instead of a form.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** I3 send feedback: contact tab, the toolbar's message button, a category, the form and its post. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * The activity built from the intent the message button starts; every form lookup goes through
     * it.
     */
    private NewFeedbackActivity feedback;
    /**
     * Size of the server's sent list before this test, so the new entry is always read at this
     * index whatever earlier tests posted.
     */
    private int sentBefore;

    /** Contact us tab, message button, then the first category ("0"): the form dialog with its types loaded. */
    @Before
    public void openForm() throws Exception {
        // The portal must be connected before MainActivity is built, because the launcher loads
        // its data from it.
        TestPortal.connect();
        sentBefore = TestPortal.server().list("contact_feedback_sent").size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The message button is only used once the launcher holds its feedback items.
        TestPortal.await(() -> main.feedbackItems != null);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.navigation))
                .setSelectedItemId(R.id.navigation_contactus);
        main.msgButton.performClick();
        // Robolectric records started activities instead of launching them, so the test builds the
        // feedback screen itself from the recorded intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        feedback = Robolectric.buildActivity(NewFeedbackActivity.class, started).setup().get();
        RecyclerView categories = feedback.findViewById(R.id.mlist);
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 2000);
        assertEquals(3, categories.getAdapter().getItemCount());
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.header_lay).performClick();
        // The form is ready once its type spinner has an adapter, meaning the types have arrived.
        TestPortal.await(() -> spinner(R.id.type_spin).getAdapter() != null);
    }

    /**
     * The dialog is fetched again on each call rather than kept, because getUploadDialog returns
     * null once Done is tapped.
     */
    private Dialog form() {
        return feedback.getUploadDialog();
    }

    private Spinner spinner(int id) {
        return form().findViewById(id);
    }

    private void fill(String name, String email, String comment) {
        ((EditText) form().findViewById(R.id.user_name)).setText(name);
        ((EditText) form().findViewById(R.id.user_email)).setText(email);
        ((EditText) form().findViewById(R.id.comment_txt)).setText(comment);
    }

    /** Picks a type, waits for its subjects and picks the first of them. */
    private void choose(int type) {
        spinner(R.id.type_spin).setSelection(type);
        // settle: Robolectric's Spinner reports the selection twice, so the subjects come twice
        TestPortal.settle(() -> spinner(R.id.subject_spin).getAdapter() != null);
        spinner(R.id.subject_spin).setSelection(0);
        // Awaiting a condition that already holds hands control to TestPortal.await once more
        // after the subject is set, before the test goes on.
        TestPortal.await(() -> true);
    }

    private void attach(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes());
        // With the read permission already granted, the upload button goes straight to the file
        // picker instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form().findViewById(R.id.upload_btn).performClick();
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Delivers the picker's result as if the user had chosen the cached file, so the form
        // receives its file Uri.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void sendsTheFormAndShowsTheDoneView() throws Exception {
        // Type index 0 of the spinner is the one chosen below by choose(0).
        assertEquals("Aduan", spinner(R.id.type_spin).getAdapter().getItem(0));
        choose(0);
        assertEquals("Kandungan portal", spinner(R.id.subject_spin).getSelectedItem());
        fill("Siti Aminah", "siti@example.my", "Pautan ke borang lesen tidak berfungsi.");
        attach("borang.pdf", "%PDF-1.4 sample");
        form().findViewById(R.id.submit_btn).performClick();
        TestPortal.await(() -> form().findViewById(R.id.result_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form().findViewById(R.id.feedback_lay).getVisibility());
        var sent = TestPortal.server().list("contact_feedback_sent");
        assertEquals(sentBefore + 1, sent.size());
        // The list grew by exactly one, so the entry at the old size is this test's post.
        JsonObject last = sent.get(sentBefore).getAsJsonObject();
        assertEquals("siti@example.my", last.get("email").getAsString());
        // The server receives the subject as its code, "11", while the spinner shows the title
        // "Kandungan portal".
        assertEquals("11", last.get("subject").getAsString());
        assertEquals("borang.pdf", last.get("attachment").getAsString());
        form().findViewById(R.id.done_btn).performClick();
        assertEquals(null, feedback.getUploadDialog());
    }

    /** A type without subjects offers "-" and is sent with subject 0. */
    @Test
    public void sendsATypeWithoutSubjects() {
        // Spinner index 3 is sent as type "4", so the type codes are not the spinner positions.
        choose(3);
        assertEquals("-", spinner(R.id.subject_spin).getSelectedItem());
        fill("Ali", "ali@example.my", "Terima kasih atas portal yang mudah digunakan.");
        form().findViewById(R.id.submit_btn).performClick();
        TestPortal.await(() -> form().findViewById(R.id.result_view).getVisibility() == View.VISIBLE);
        JsonObject last = TestPortal.server().list("contact_feedback_sent").get(sentBefore).getAsJsonObject();
        assertEquals("4", last.get("type").getAsString());
        // The placeholder subject "-" stands for code "0" in the post.
        assertEquals("0", last.get("subject").getAsString());
    }

    /** Type 100 takes its subjects from the digital services, "title#code", and sends the chosen code. */
    @Test
    public void sendsADigitalServiceAsTheSubjectOfType100() {
        // Index 4 is the digital-services type. Its subjects are "title#code" strings: the spinner
        // shows the title part, and the code part, "23" here, is what is posted.
        assertEquals("Perkhidmatan digital", spinner(R.id.type_spin).getAdapter().getItem(4));
        choose(4);
        assertEquals("Aplikasi pengangkutan jalan", spinner(R.id.subject_spin).getSelectedItem());
        fill("Ali", "ali@example.my", "Aplikasi tidak dapat dibuka.");
        form().findViewById(R.id.submit_btn).performClick();
        TestPortal.await(() -> form().findViewById(R.id.result_view).getVisibility() == View.VISIBLE);
        JsonObject last = TestPortal.server().list("contact_feedback_sent").get(sentBefore).getAsJsonObject();
        assertEquals("100", last.get("type").getAsString());
        assertEquals("23", last.get("subject").getAsString());
    }

    /** The other categories are pages of their own: a new screen with that page's text. */
    @Test
    public void anInformationCategoryOpensItsPage() {
        RecyclerView categories = feedback.findViewById(R.id.mlist);
        // Category position 1 is an information category, so its tap starts another
        // NewFeedbackActivity instead of opening the form.
        categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.header_lay).performClick();
        NewFeedbackActivity page = Robolectric.buildActivity(NewFeedbackActivity.class,
                shadowOf(feedback).getNextStartedActivity()).setup().get();
        assertEquals("Biro pengaduan awam", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // The page variant hides the category list.
        assertEquals(View.GONE, page.findViewById(R.id.mlist).getVisibility());
    }

    /** What the form checks before it posts: every missing field is listed, a bad address is named. */
    @Test
    public void listsMissingFieldsAndABadAddress() {
        // Submitting the untouched form is refused before any post; the alert names every empty
        // field under the missing-info heading.
        form().findViewById(R.id.submit_btn).performClick();
        String missing = alertMessage();
        for (int label : new int[]{R.string.missing_info, R.string.feedback_type, R.string.feedback_subject,
                R.string.user_fullname, R.string.user_email, R.string.user_comments}) {
            assertTrue(missing, missing.contains(feedback.getString(label)));
        }
        // With a type and subject chosen and every field filled, only the malformed address "ali@"
        // is left to report.
        choose(1);
        fill("Ali", "ali@", "Cadangan");
        form().findViewById(R.id.submit_btn).performClick();
        // The message is built line by line, each line ending in "\n", the heading first.
        assertEquals(feedback.getString(R.string.missing_info) + "\n" + feedback.getString(R.string.email_error) + "\n", alertMessage());
        // Neither refused submit reached the server.
        assertEquals(sentBefore, TestPortal.server().list("contact_feedback_sent").size());
    }

    /** The portal refuses an attachment it doesn't take: the code is shown and the form stays. */
    @Test
    public void aRefusedPostKeepsTheForm() throws Exception {
        choose(0);
        fill("Ali", "ali@example.my", "Lampiran teks");
        attach("nota.txt", "plain text");
        // The picked file's name is shown in the form before anything is sent.
        assertEquals("nota.txt", ((TextView) form().findViewById(R.id.file_name)).getText().toString());
        form().findViewById(R.id.submit_btn).performClick();
        TestPortal.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The portal refuses the text attachment with status 400, which the app shows as a toast
        // with the code.
        assertEquals("Error code: 400", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form().findViewById(R.id.feedback_lay).getVisibility());
    }

    /**
     * Reads the text of the most recent dialog from the standard android.R.id.message view.
     */
    private static String alertMessage() {
        Dialog d = TestPortal.latestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }
}
