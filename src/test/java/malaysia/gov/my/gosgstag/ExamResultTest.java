/*
 * Signs in, starts ExamResultActivity with the intent the catalogue builds for "examresult", and
 * waits until the user list is filled and the manual button is enabled. choose() picks a year and
 * then an exam by its value, search() runs the look-up and returns the HTML put into the result
 * view, and print() returns the print page and completes its load. The PrintHost shadow stands in
 * for PrintManager: it records the job name and returns a job that stays queued. The tests cover
 * SPM, MUET, SAPS, STPM and UPKK results, refused look-ups, and a session that has expired.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.view.View;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * O1 exam results, signed in, from the digital services catalogue: the service check, the user,
 * year, exam and index number, the result as HTML, and the result and slips handed to the host's
 * PrintManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExamResultTest.PrintHost.class)
public class ExamResultTest {

    /** The host's print service, which doesn't run here: takes the job the app hands to PrintManager. */
    @Implements(PrintManager.class)
    public static class PrintHost {
        /**
         * Static, so it outlives each test. print() resets it to null before each click, so a name
         * left from an earlier job isn't read.
         */
        static String job;
        @RealObject
        PrintManager manager;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter document, PrintAttributes attributes) {
            job = name;
            // PrintJobInfo and PrintJob have no public constructors, so both are built by
            // reflection. The job reports STATE_QUEUED and is tied to the real manager.
            PrintJobInfo info = ReflectionHelpers.callConstructor(PrintJobInfo.class);
            ReflectionHelpers.callInstanceMethod(info, "setState", ClassParameter.from(int.class, PrintJobInfo.STATE_QUEUED));
            return ReflectionHelpers.callConstructor(PrintJob.class,
                    ClassParameter.from(PrintJobInfo.class, info), ClassParameter.from(PrintManager.class, manager));
        }

        /** No news of the job: it stays queued. */
        @Implementation
        protected PrintJobInfo getPrintJobInfo(PrintJobId id) {
            return null;
        }
    }

    private ExamResultActivity screen;

    /**
     * The user must be signed in before the screen starts.
     */
    private void open() throws Exception {
        TestPortal.signIn(TestPortal.connect());
        screen = Robolectric.buildActivity(ExamResultActivity.class, EgovScreens.fromCatalogue("examresult")).setup().get();
        // Both the user list and the service check must be done before a test picks anything.
        TestPortal.await(() -> screen.familyAdapter.getCount() > 0 && screen.findViewById(R.id.manual_btn).isEnabled());
    }

    private boolean idle() {
        return screen.findViewById(R.id.progress).getVisibility() != View.VISIBLE;
    }

    /** Picks a year, then one of the exams the server lists for it. */
    private void choose(String year, String prefix) {
        // The current exam adapter is kept so the wait can tell when picking a year has replaced
        // it. Years are looked up by their spinner value, such as "2007#key1#key2".
        ExamResultActivity.ParsedSpinnerAdapter before = screen.examAdapter;
        // A year that is already selected isn't picked again, since the wait would look for an
        // adapter that no pick replaces.
        if (!year.equals(screen.selectedSession)) {
            EgovScreens.pick(screen.findViewById(R.id.exam_year), screen.yearAdapter.getPosition(year + "#key1#key2"));
            TestPortal.await(() -> screen.examAdapter != before && idle());
        }
        int exam = -1;
        // The exam is matched by its value, such as "SPM". When several match, the last one is
        // used.
        for (int i = 0; i < screen.examAdapter.getCount(); i++) if (screen.examAdapter.getValue(i).equals(prefix)) exam = i;
        EgovScreens.pick(screen.examNameSpinner, exam);
        TestPortal.await(this::idle);
    }

    /** Types the index number, if given, and searches: the page the result view got. */
    private String search(String index) {
        if (index != null) screen.examIndexInput.setText(index);
        screen.findViewById(R.id.search_btn).performClick();
        TestPortal.await(this::idle);
        // Returns the data of the last loadDataWithBaseURL call on the result view.
        return shadowOf(screen.resultView).getLastLoadDataWithBaseURL().data;
    }

    /** The print WebView's page, once loaded, handed on to printing. */
    private String print(View button) {
        PrintHost.job = null;
        button.performClick();
        // The page is read before the load completes. Calling onPageFinished by hand with the
        // asset base URL is what lets the screen hand the page to PrintManager.
        String page = shadowOf(screen.tempWebView).getLastLoadDataWithBaseURL().data;
        shadowOf(screen.tempWebView).getWebViewClient().onPageFinished(screen.tempWebView, "file:///android_asset/");
        return page;
    }

    @Test
    public void checksAnSpmResultAndPrintsIt() throws Exception {
        open();
        // the citizen first, with the identity number the look-ups use
        assertEquals("Nur Aisyah binti Ahmad", screen.familyAdapter.getItem(0));
        assertEquals("850315-10-5234", screen.userIdInput.getText().toString());
        choose("2007", "SPM");
        assertEquals("Sijil Pelajaran Malaysia (SPM)", screen.selectedExamName);
        // SPM asks for the index number first
        assertFalse(screen.findViewById(R.id.search_btn).isEnabled());
        // After the index number is typed, the page must hold the subject, the grade and the
        // summary "5A 2B".
        String page = search("JA017A012");
        assertTrue(page, page.contains("BAHASA MELAYU") && page.contains("A+") && page.contains("5A 2B"));
        assertEquals(View.VISIBLE, screen.printButton.getVisibility());

        String printed = print(screen.printButton);
        assertTrue(printed.contains("exam_res_watermark.jpg") && printed.contains("KIMIA"));
        // The job name is app_name followed by " (Exam Result)", and no content_error toast may
        // appear.
        assertEquals(screen.getString(R.string.app_name) + " (Exam Result)", PrintHost.job);
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.content_error)));

        // the service check gave the manual
        screen.findViewById(R.id.manual_btn).performClick();
        // The manual's address is the documents URL followed by the encoded file name.
        assertEquals(((GlobalClass) screen.getApplication()).getDocumentsUrl() + "Semakan%20Keputusan%20Peperiksaan.pdf",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void muetAndPdResultsPrintTheirSlips() throws Exception {
        open();
        choose("2009", "MUET");
        // no index number for MUET
        assertTrue(screen.findViewById(R.id.search_btn).isEnabled());
        // MUET needs no index, so search(null) works; the page must hold 228.
        assertTrue(search(null).contains("228"));
        // The first slip is named "MUET NOVEMBER 2009", and its print page holds MA0112/041.
        EgovScreens.pick(screen.findViewById(R.id.slip_text), 0);
        assertEquals("MUET NOVEMBER 2009", screen.selectedSlipName);
        assertTrue(print(screen.printSlipButton).contains("MA0112/041"));
        assertEquals(screen.getString(R.string.app_name) + " (Exam Slip)", PrintHost.job);

        choose("2006", "SAPS");
        String report = search(null);
        assertTrue(report.contains("PEPERIKSAAN PERTENGAHAN TAHUN") && report.contains("LIM AH KOW"));
        // a slip for each of the two sessions
        EgovScreens.pick(screen.findViewById(R.id.slip_text), 1);
        String slip = print(screen.printSlipButton);
        // The second slip must hold 86.00% and must not hold 80.33.
        assertTrue(slip.contains("86.00%") && !slip.contains("80.33"));
        assertEquals(screen.getString(R.string.app_name) + " (Exam Slip)", PrintHost.job);
    }

    @Test
    public void stpmAndUpkkResultsAreShown() throws Exception {
        open();
        choose("2009", "STPM");
        String stpm = search(null);
        assertTrue(stpm.contains("MATEMATIK T") && stpm.contains("3.58"));
        assertEquals(View.VISIBLE, screen.printButton.getVisibility());

        choose("2002", "UPKK");
        String upkk = search("UK0217A031");
        assertTrue(upkk.contains("KAFA INTEGRASI TAMAN MELATI") && upkk.contains("6A"));
        // a UPKK result is not printed
        assertEquals(View.GONE, screen.printButton.getVisibility());
    }

    @Test
    public void refusedLookUpsShowWhy() throws Exception {
        open();
        // no STPM that year: the exam is refused before any index is asked
        choose("2007", "STPM");
        // STPM has no result for 2007, so the server's message is shown and the index field stays
        // disabled.
        assertEquals("Tiada keputusan STPM ditemui bagi tahun 2007.", EgovScreens.dialogText(screen));
        assertFalse(screen.examIndexInput.isEnabled());

        choose("2007", "SPM");
        search("JA017A099");
        assertEquals("Angka giliran tidak sepadan dengan calon.", EgovScreens.dialogText(screen));
        // An index number that doesn't match the candidate shows a dialog and hides the result
        // view.
        assertEquals(View.GONE, screen.resultView.getVisibility());

        // a result not yet released shows the server's message, with nothing to print
        choose("2008", "SPMU");
        // The server's message is still loaded into the page, but a no_data_found dialog appears
        // and print stays hidden.
        assertTrue(search("JA017U004").contains("Keputusan belum diumumkan."));
        assertEquals(screen.getString(R.string.no_data_found), EgovScreens.dialogText(screen));
        assertEquals(View.GONE, screen.printButton.getVisibility());
    }

    @Test
    public void anHourOldSessionEndsInTheExpiredDialog() throws Exception {
        GlobalClass app = TestPortal.connect();
        TestPortal.signIn(app);
        Intent intent = EgovScreens.fromCatalogue("examresult");
        // 7,200,000 ms is two hours. The start time is stored in the format yyyy-MM-dd HH:mm:ss,
        // so opening the screen finds the session expired.
        String twoHoursAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 7_200_000));
        app.getSharedPreferences("MySession", Context.MODE_PRIVATE).edit().putString("SessionStartTime", twoHoursAgo).commit();

        screen = Robolectric.buildActivity(ExamResultActivity.class, intent).setup().get();
        assertEquals(screen.getString(R.string.session_expired), EgovScreens.dialogText(screen));
        // The expired check also clears the session cookie to "".
        assertEquals("", app.getSessionCookie());
        ((AlertDialog) EgovScreens.dialogOf(screen)).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestPortal.await(() -> true);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The neutral button returns to MainActivity with exactly NEW_TASK and CLEAR_TASK set, so
        // nothing remains behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
