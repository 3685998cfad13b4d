/*
 * Lets a user pick a person from the family list, a year, an exam and, for some exams, an index
 * number, then shows the result as HTML in resultView and prints it through the system print
 * service. Spinner options are kept as "label#value#extra" strings in lists that always end with a
 * hidden placeholder, and ParsedSpinnerAdapter splits them so that only labels show. onCreate
 * seeds every list and calls fetchProfile on examListLoader. The public methods setFamilyMembers,
 * setExamItems, showServiceDialog and the show*Result methods then fill the spinners, set the
 * service state and render each exam type's result. The selected* fields, above all
 * selectedExamCode, steer setIndexState and the two print methods, which print whatever
 * tempWebView holds.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.ExamItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyRelation;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.MuetResultWrapper;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.PDResultWrapper;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.SpmResultWrapper;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.StpmResultWrapper;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.UPKKResultWrapper;
import malaysia.gov.my.gosgstag.Helpers.ExamRequestHelper;
import malaysia.gov.my.gosgstag.Helpers.ExamReportHtml;
import malaysia.gov.my.gosgstag.Helpers.ExamResultHtml;
import malaysia.gov.my.gosgstag.Helpers.StpmResultHtml;
import malaysia.gov.my.gosgstag.Helpers.ResultHtml;
import malaysia.gov.my.gosgstag.Helpers.ResultHtmlBuilder;

/**
 * Extends BaseActivity, which supplies the baseContext field used below to reach the print
 * service.
 */
public class ExamResultActivity extends BaseActivity{

    /**
     * Current form choices, where empty means nothing is chosen. selectedExamCode, selectedSession
     * and selectedSlipName are read by the print methods and setIndexState, and resetForm clears
     * all of them except the user and year keys.
     */
    String selectedUserKey = "";
    String selectedYearKey = "";
    String selectedSession = "";
    String selectedExamName = "";
    String selectedExamCode = "";
    String selectedSlipKey = "";
    String selectedSlipName = "";

    private View manualButton;

    private LinearLayout slipLayout;
    private Spinner userNameSpinner;
    private Spinner slipSpinner;
    EditText userIdInput;
    EditText examIndexInput;
    Spinner examNameSpinner;
    private Spinner examYearSpinner;
    private Button searchButton;
    WebView resultView;
    WebView tempWebView;
    Button printButton;
    Button printSlipButton;
    TextView examNameLabel;
    TextView missingExamNameLabel;
    TextView examIndexLabel;
    TextView missingIndexLabel;
    TextView missingYearLabel;
    TextView yearLabel;
    RelativeLayout examLayout;
    RelativeLayout examYearLayout;
    /**
     * Set back to false on create and on every resume.
     */
    boolean loading;
    private AVLoadingIndicatorView progressIndicator;

    /**
     * Built with this activity and the progress indicator. onCreate starts it with fetchProfile,
     * and setFamilyMembers calls fetchByCode on it.
     */
    ExamRequestHelper examListLoader;
    /**
     * Each show*Result method stores its wrapper here. printSlip reads the first session of
     * muetResult to name the MUET slip.
     */
    MuetResultWrapper muetResult;
    StpmResultWrapper stpmResult;
    SpmResultWrapper spmResult;
    PDResultWrapper pdResult;
    private UPKKResultWrapper upkkResult;
    /**
     * Defaults to false and is set only by setFamilyMembers. showServiceDialog uses it to decide
     * whether the manual flag or the auto flag makes the service usable.
     */
    private boolean useAltFlag;

    ParsedSpinnerAdapter familyAdapter;
    ParsedSpinnerAdapter yearAdapter;
    ParsedSpinnerAdapter examAdapter;
    ParsedSpinnerAdapter slipAdapter;

    /**
     * Each list always ends with a placeholder: an empty string, or the slip prompt for slipItems.
     * ParsedSpinnerAdapter.getCount hides that last entry, yet it can still be selected by
     * position to show a blank or prompt state.
     */
    private ArrayList<String> familyItems = new ArrayList<>();
    private ArrayList<String> yearItems = new ArrayList<>();
    private ArrayList<String> examItems = new ArrayList<>();
    private ArrayList<String> slipItems = new ArrayList<>();
    /**
     * Null until setFamilyMembers stores it; findRelationName walks it.
     */
    private ArrayList<FamilyRelation> familyRelations;

    IndexTextWatcher indexWatcher;

    /**
     * Binds the views, installs the listener objects, seeds every spinner with its placeholder and
     * puts the exam-name and index controls in their disabled look. Exam choice stays disabled
     * until setExamItems runs, and the manual button stays disabled until showServiceDialog runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView inflates any WebView. It makes a WebView draw its whole
        // document rather than only the visible part, so tempWebView's content can be captured for
        // printing.
        WebView.enableSlowWholeDocumentDraw();
        setContentView(R.layout.activity_exam_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        manualButton = toolbar.findViewById(R.id.manual_btn);
        // Stays disabled until showServiceDialog gives it a click listener carrying the URL.
        manualButton.setEnabled(false);

        userNameSpinner = findViewById(R.id.user_name);
        slipSpinner = findViewById(R.id.slip_text);
        slipLayout = findViewById(R.id.slip_view);
        // Hidden until a MUET result, or a PD result with exactly two sessions, offers a slip
        // choice.
        slipLayout.setVisibility(View.GONE);
        printSlipButton = findViewById(R.id.print_slip_btn);

        userIdInput = findViewById(R.id.user_id);
        examIndexInput = findViewById(R.id.exam_index);
        // IndexTextWatcher checks this tag before it enables the search button on non-empty text.
        examIndexInput.setTag("exam_index");
        examIndexLabel = findViewById(R.id.exam_index_lbl);
        missingIndexLabel = findViewById(R.id.missing_index);

        examYearSpinner = findViewById(R.id.exam_year);
        examNameSpinner = findViewById(R.id.exam_name);
        searchButton = findViewById(R.id.search_btn);
        resultView = findViewById(R.id.result_view);
        tempWebView = findViewById(R.id.temp_webview);
        tempWebView.setScrollbarFadingEnabled(true);

        printButton = findViewById(R.id.print_btn);
        examNameLabel = findViewById(R.id.exam_name_lbl);
        examLayout = findViewById(R.id.exam_lay);

        missingYearLabel = findViewById(R.id.missing_exam_year);
        missingExamNameLabel = findViewById(R.id.missing_exam_name);
        yearLabel = findViewById(R.id.year_lbl);
        examYearLayout = findViewById(R.id.exam_year_lay);

        progressIndicator = findViewById(R.id.progress);

        examListLoader = new ExamRequestHelper(this, this, progressIndicator);

        searchButton.setOnClickListener(new ExamResultRefreshListener(this));
        printButton.setOnClickListener(new ExamResultPrintClickListener(this));
        printSlipButton.setOnClickListener(new ExamReportClickListener(this));

        // tempWebView is the view whose content both print methods hand to the print service, so
        // it gets its own client.
        tempWebView.setWebViewClient(new ExamResultWebClient(this));

        userNameSpinner.setOnItemSelectedListener(new ExamResultSpinnerListener(this));

        examYearSpinner.setOnItemSelectedListener(new ExamSelectionListener(this));
        examYearSpinner.setOnTouchListener(new ExamResultTouchListener(this));

        slipSpinner.setOnItemSelectedListener(new ResultSlipSpinnerListener(this));

        examNameSpinner.setOnItemSelectedListener(new ExamResultSelectionListener(this));
        examNameSpinner.setOnTouchListener(new ExamNameTouchListener(this));

        // A single empty entry, which getCount hides, so the spinner shows no choices until
        // setFamilyMembers replaces the list.
        familyItems.add("");
        familyAdapter = new ParsedSpinnerAdapter(this, android.R.layout.simple_spinner_item, familyItems);
        familyAdapter.setDropDownViewResource(R.layout.spinner_item2);
        userNameSpinner.setAdapter(familyAdapter);

        selectedUserKey = "";
        selectedYearKey = "";

        // Offer the current year and the 37 years before it
        int i = 0;
        // Each entry is "year#key1#key2", so the spinner shows only the year. For a current year Y
        // the list runs from Y-37 up to Y, 38 entries, and the blank placeholder follows at index
        // 38.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (i=37; i>=0; i--) {
            yearItems.add((year - i) + "#key1#key2");
        }
        yearItems.add("");
        yearAdapter = new ParsedSpinnerAdapter(this, android.R.layout.simple_spinner_item, yearItems);
        yearAdapter.setDropDownViewResource(R.layout.spinner_item2);
        examYearSpinner.setAdapter(yearAdapter);
        // getPosition searches the full backing list, so it finds the blank even though getCount
        // leaves it out of the dropdown.
        examYearSpinner.setSelection(yearAdapter.getPosition(""));
        selectedSession = "";

        examItems.add("");
        examAdapter = new ParsedSpinnerAdapter(this, android.R.layout.simple_spinner_item, examItems);
        examAdapter.setDropDownViewResource(R.layout.spinner_item2);
        examNameSpinner.setAdapter(examAdapter);
        selectedExamName = "";
        selectedSlipKey = "";
        selectedExamCode = "";

        // The prompt is the last, hidden item. Selecting it by position makes the spinner draw the
        // prompt while the dropdown does not list it.
        slipItems.add(getResources().getString(R.string.result_slip_select));
        slipAdapter = new ParsedSpinnerAdapter(this, android.R.layout.simple_spinner_item, slipItems);
        slipAdapter.setDropDownViewResource(R.layout.spinner_item2);
        slipSpinner.setAdapter(slipAdapter);
        slipSpinner.setSelection(slipAdapter.getPosition(getResources().getString(R.string.result_slip_select)));
        selectedSlipName = "";

        // The exam-name spinner starts grayed out and disabled; setExamItems turns it on.
        examNameLabel.setTextColor(getResources().getColor(R.color.Gray));
        examNameSpinner.setEnabled(false);
        examLayout.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3));

        // The index field starts disabled and without the "*" suffix. setIndexState(true) enables
        // it only for SPM, SPMU and UPKK.
        examIndexLabel.setTextColor(getResources().getColor(R.color.Black));
        examIndexInput.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3_inac));
        examIndexInput.setEnabled(false);
        examIndexLabel.setText("" + getResources().getString(R.string.exam_result_index));
        missingIndexLabel.setVisibility(View.GONE);

        loading = false;

        // Loading starts only after every spinner has its adapter and listener.
        examListLoader.fetchProfile();
        setupIndexWatcher();
    }

    /**
     * Maps the toolbar's up arrow to the back action and passes other items to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on each return to the foreground, such as after the print UI closes. It hides
     * tempWebView, which the print methods left INVISIBLE, and clears loading.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tempWebView.setVisibility(View.GONE);
        loading = false;
    }

    /**
     * Both listeners share the index field, its label and the missing-index hint. The watcher
     * reacts to edits, and the focus listener reacts to focus gained on an empty field.
     */
    private void setupIndexWatcher() {
        indexWatcher = new IndexTextWatcher(examIndexInput, examIndexLabel, missingIndexLabel);
        examIndexInput.addTextChangedListener(indexWatcher);
        examIndexInput.setOnFocusChangeListener(new IndexFocusListener(examIndexInput, examIndexLabel, missingIndexLabel));
    }

    /**
     * Prints tempWebView as an A4 page with no minimum margins. The document name depends on
     * selectedExamCode, and only MUET and SAPS build a name here. With any other code the name
     * stays empty and no print job is started.
     */
    final void printSlip() {
        try {
            String name = "";
            PrintDocumentAdapter printAdapter;
            PrintJob printJob;

            // toUpperCase lets codes match regardless of case, so "muet" is treated as MUET.
            if (selectedExamCode.toUpperCase().equals("MUET")) {
                name = "CETAKAN SLIP KEPUTUSAN " + muetResult.getData().get(0).getSession();
            }

            if (selectedExamCode.toUpperCase().equals("STPM")) {
            }

            if (selectedExamCode.toUpperCase().equals("SPM") || selectedExamCode.toUpperCase().equals("SPMU")) {
            }

            if (selectedExamCode.toUpperCase().equals("SAPS")) {
                // Slashes in the slip name become underscores, so "X/Y" gives "X_Y", and the name
                // becomes the printed document's name.
                name = getResources().getString(R.string.pd_slip) + " " + selectedSlipName.replaceAll("/", "_") + " " + selectedSession;
            }

            if (!name.equals("")) {
                // INVISIBLE, unlike GONE, keeps the view measured and laid out while the user does
                // not see it. onResume and the error path set it back to GONE.
                tempWebView.setVisibility(View.INVISIBLE);

                PrintManager printManager = (PrintManager) baseContext.getSystemService(Context.PRINT_SERVICE);
                printAdapter = tempWebView.createPrintDocumentAdapter(name);
                String jobName = getResources().getString(R.string.app_name) + " (Exam Slip)";
                PrintAttributes pa = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                printJob = printManager.print(jobName, printAdapter, pa);
                if (!printJob.isCompleted()) {
                    if (printJob.isFailed()) {
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including an empty or null muetResult data list, hides tempWebView and
            // shows the content_error message.
            e.printStackTrace();
            tempWebView.setVisibility(View.GONE);
            Toast.makeText(this, getResources().getString(R.string.content_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Follows the same print path as printSlip but always starts a job. MUET, STPM, SPM, SPMU and
     * SAPS each get their long title followed by selectedSession, and any other code prints with
     * an empty document name. The tests use equals, so "SPMU" never matches the SPM branch.
     */
    final void printResult() {
        try {
            String name = "";
            PrintDocumentAdapter printAdapter;
            PrintJob printJob;

            if (selectedExamCode.toUpperCase().equals("MUET")) {
                name = "Malaysian University English Test " + selectedSession;
            }

            if (selectedExamCode.toUpperCase().equals("STPM")) {
                name = "Sijil Tinggi Persekolahan Malaysia " + selectedSession;
            }

            if (selectedExamCode.toUpperCase().equals("SPM")) {
                name = "Sijil Pelajaran Malaysia " + selectedSession;
            }

            if (selectedExamCode.toUpperCase().equals("SPMU")) {
                name = "Sijil Pelajaran Malaysia (Ulangan) " + selectedSession;
            }

            if (selectedExamCode.toUpperCase().equals("SAPS")) {
                name = "Sistem Analisis Peperiksaan Sekolah " + selectedSession;

            }

            tempWebView.setVisibility(View.INVISIBLE);

            PrintManager printManager = (PrintManager) baseContext.getSystemService(Context.PRINT_SERVICE);
            printAdapter = tempWebView.createPrintDocumentAdapter(name);
            String jobName = getResources().getString(R.string.app_name) + " (Exam Result)";
            PrintAttributes pa = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            printJob = printManager.print(jobName, printAdapter, pa);
            if(!printJob.isCompleted()) {
                if(printJob.isFailed()) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            tempWebView.setVisibility(View.GONE);
            Toast.makeText(this, getResources().getString(R.string.content_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears the year, exam, slip, index and displayed result back to their placeholders and hides
     * the print and slip areas. The chosen person and the loaded exam list are kept, but the
     * exam-name spinner is disabled again.
     */
    final void resetForm() {
        examYearSpinner.setSelection(yearAdapter.getPosition(""));
        selectedSession = "";
        missingYearLabel.setVisibility(View.VISIBLE);

        examNameSpinner.setSelection(examAdapter.getPosition(""));
        selectedExamName = "";
        selectedExamCode = "";
        selectedSlipKey = "";
        // The slip list is rebuilt with only the prompt, which getCount hides, so the slip spinner
        // offers nothing until a MUET or PD result refills it.
        slipItems.clear();
        slipItems.add(getResources().getString(R.string.result_slip_select));
        slipAdapter = new ParsedSpinnerAdapter(this, android.R.layout.simple_spinner_item, slipItems);
        slipAdapter.setDropDownViewResource(R.layout.spinner_item2);
        slipSpinner.setAdapter(slipAdapter);
        slipSpinner.setSelection(slipAdapter.getPosition(getResources().getString(R.string.result_slip_select)));
        selectedSlipName = "";
        slipLayout.setVisibility(View.GONE);
        tempWebView.setVisibility(View.GONE);
        missingExamNameLabel.setVisibility(View.VISIBLE);

        // Clearing the text fires IndexTextWatcher, which turns the label red and shows the hint.
        // The lines after it undo that look, so they must stay after setText.
        examIndexInput.setText("");
        examIndexLabel.setTextColor(getResources().getColor(R.color.Black));
        examIndexInput.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3_inac));
        examIndexInput.setEnabled(false);
        examIndexLabel.setText("" + getResources().getString(R.string.exam_result_index));
        missingIndexLabel.setVisibility(View.GONE);
        // With an empty reason this only disables search and clears the field again; no dialog
        // appears.
        setIndexState(false, "");

        examNameLabel.setTextColor(getResources().getColor(R.color.Gray));
        examNameSpinner.setEnabled(false);
        examLayout.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3));

        resultView.setVisibility(View.GONE);
        printButton.setVisibility(View.GONE);
    }

    // Formats a 12-digit number as XXXXXX-XX-XXXX
    String formatIndex(String index) {
        // Input shorter than 12 characters gives "", and input that already holds a dash comes
        // back unchanged. Otherwise dashes go after the 6th and 8th characters, so "123456789012"
        // gives "123456-78-9012". Longer input keeps every character from the 9th on in the last
        // group.
        if (index.length() < 12) {
            return "";
        }
        if (index.contains("-")) {
            return index;
        }
        return index.substring(0, 6) + "-" + index.substring(6, 8) + "-" + index.substring(8);
    }

    /**
     * true means the chosen exam can be searched. For codes other than SPM, SPMU and UPKK, the
     * index field is cleared and disabled and search is enabled at once. For those three codes the
     * field is enabled and marked "*", and search stays off until IndexTextWatcher sees text.
     * false disables search and the field, and a non-empty reason appears in a dialog that only
     * its OK button closes.
     */
    public void setIndexState(boolean b, String reason) {
        if (b) {
            if (!selectedExamCode.toUpperCase().equals("SPM") && !selectedExamCode.toUpperCase().equals("SPMU") && !selectedExamCode.toUpperCase().equals("UPKK")) {
                // setText("") fires IndexTextWatcher, which disables search and shows the hint.
                // The following lines restore the neutral look and only then enable search, so
                // this order must be kept.
                examIndexInput.setText("");
                examIndexLabel.setTextColor(getResources().getColor(R.color.Black));
                examIndexInput.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3_inac));
                examIndexInput.setEnabled(false);
                examIndexLabel.setText("" + getResources().getString(R.string.exam_result_index));
                missingIndexLabel.setVisibility(View.GONE);

                searchButton.setEnabled(true);
                searchButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));
            } else {
                searchButton.setEnabled(false);
                searchButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));

                examIndexLabel.setTextColor(getResources().getColor(R.color.Black));
                examIndexInput.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder2));
                examIndexInput.setEnabled(true);
                examIndexLabel.setText(getResources().getString(R.string.exam_result_index) + "*");
                missingIndexLabel.setVisibility(View.GONE);
            }
        } else {
            searchButton.setEnabled(false);
            searchButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));

            examIndexInput.setText("");
            examIndexLabel.setTextColor(getResources().getColor(R.color.Black));
            examIndexInput.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3_inac));
            examIndexInput.setEnabled(false);
            examIndexLabel.setText("" + getResources().getString(R.string.exam_result_index));
            missingIndexLabel.setVisibility(View.GONE);

            // An empty reason resets the field silently, as resetForm relies on.
            if (!reason.equals("")) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getResources().getString(R.string.error_title) + "</font>"));
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setMessage(reason);
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new ExamResultDialogCloseListener(this));
                alertDialog.show();
                // The font changes are best effort. Any exception, for example when a view lookup
                // yields null, is ignored and the dialog keeps its default fonts.
                try {
                    TextView textView = alertDialog.getWindow().findViewById(android.R.id.message);
                    Typeface face = Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL);
                    textView.setTypeface(face);
                    // alertTitle is looked up by name in the android package because android.R.id
                    // offers no public constant for the dialog title view.
                    int id = getResources().getIdentifier("alertTitle", "id", "android");
                    TextView textView2 = alertDialog.getWindow().findViewById(id);
                    Typeface face2 = Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL);
                    textView2.setTypeface(face2);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The service counts as usable when useAltFlag is set and manual is true, or when useAltFlag
     * is clear and auto is true. If service is false or the service is not usable, a
     * non-cancelable dialog offers only a close button handled by ExamResultExitListener. Example:
     * useAltFlag false, manual true and auto false make it unusable, so the dialog shows. In every
     * case the manual button is then enabled to open url.
     */
    public void showServiceDialog(boolean service, boolean manual, boolean auto, String url) {
        boolean usable = false;

        if (useAltFlag && manual) {
            usable = true;
        }

        if (!useAltFlag && auto) {
            usable = true;
        }

        if (!service || !usable) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);

            alertDialog.setMessage(getResources().getString(R.string.service_cannt));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.close_btn), new ExamResultExitListener(this));
            try {
                alertDialog.show();
                TextView textView = alertDialog.getWindow().findViewById(android.R.id.message);
                Typeface face = Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL);
                textView.setTypeface(face);
                int id = getResources().getIdentifier("alertTitle", "id", "android");
                TextView textView2 = alertDialog.getWindow().findViewById(id);
                Typeface face2 = Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL);
                textView2.setTypeface(face2);
            } catch (Exception e) {
            }
        }

        manualButton.setEnabled(true);
        manualButton.setOnClickListener(new ManualButtonClickListener(this, url));
    }

    /**
     * A linear search of familyRelations by code that returns the first match's name upper-cased,
     * or "" when no code matches. familyRelations must already be set, which setFamilyMembers does
     * before its loop calls this.
     */
    private String findRelationName(String relation) {
        for (FamilyRelation rel: familyRelations) {
            if (rel.getCode().equals(relation)) {
                return rel.getName().toUpperCase();
            }
        }
        return "";
    }

    /**
     * Rebuilds the person list, with the given userId first, then one entry per family member,
     * then the hidden blank, and selects the first entry. It stores useAlternateApi for
     * showServiceDialog and finally calls fetchByCode on the loader with "76".
     */
    public void setFamilyMembers(String userId, String userKey2, boolean useAlternateApi, ArrayList<FamilyMemberItem> members, ArrayList<FamilyRelation> relations) {
        familyRelations = relations;

        familyItems.clear();

        // The first entry shows userId as its label and carries userKey2 as its value.
        familyItems.add(userId + "#" + userKey2 + "#" + "Key2");

        for (FamilyMemberItem item: members) {
            String icno = "";
            // The identification number is preferred, and an empty one falls back to the passport
            // number. Whichever is used becomes the entry's value.
            if (!item.getIdentificationNo().equals("")) {
                icno = item.getIdentificationNo();
            } else {
                icno = item.getPassportNo();
            }
            // A member named "A B" whose relation code matches a relation named "Spouse" becomes
            // "A B (SPOUSE)#<number>#Key2", and the spinner shows "A B (SPOUSE)".
            familyItems.add(item.getFullName() + " (" + findRelationName(item.getFamilyRelationship().getCode()) + ")#" + icno + "#Key2");
        }

        familyItems.add("");
        familyAdapter = new ParsedSpinnerAdapter(this, android.R.layout.simple_spinner_item, familyItems);
        familyAdapter.setDropDownViewResource(R.layout.spinner_item2);
        userNameSpinner.setAdapter(familyAdapter);
        userNameSpinner.setSelection(0);

        useAltFlag = useAlternateApi;

        examListLoader.fetchByCode("76");
    }

    /**
     * Each exam becomes "Name (PREFIX)#PREFIX#agency code": the spinner shows the name with its
     * prefix, getValue gives the prefix and getExtra gives the agency code. The hidden blank is
     * appended and selected, and the spinner is enabled. An empty input list leaves only the
     * blank, so no choice is visible.
     */
    public void setExamItems(ArrayList<ExamItem> items) {
        examItems.clear();
        for (ExamItem item: items) {
            examItems.add(item.getName() + " (" + item.getPrefix() + ")#" + item.getPrefix() + "#" + item.getAgency_code());
        }
        examItems.add("");
        examAdapter = new ParsedSpinnerAdapter(this, android.R.layout.simple_spinner_item, examItems);
        examAdapter.setDropDownViewResource(R.layout.spinner_item2);
        examNameSpinner.setAdapter(examAdapter);
        examNameSpinner.setSelection(examAdapter.getPosition(""));

        examNameLabel.setTextColor(getResources().getColor(R.color.Black));
        examNameSpinner.setEnabled(true);
        examLayout.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder2));
    }

    /**
     * Offers the session of the first data entry as the only slip choice, before the hidden
     * prompt. It keeps the wrapper for printSlip and renders the result HTML. An empty or null
     * data list throws inside the try, so the error toast appears and the result, the print button
     * and the slip area are hidden.
     */
    public void showMuetResult(MuetResultWrapper result) {
        try {
            slipItems.clear();
            slipItems.add(result.getData().get(0).getSession());
            slipItems.add(getResources().getString(R.string.result_slip_select));
            slipAdapter = new ParsedSpinnerAdapter(this, android.R.layout.simple_spinner_item, slipItems);
            slipAdapter.setDropDownViewResource(R.layout.spinner_item2);
            slipSpinner.setAdapter(slipAdapter);
            slipSpinner.setSelection(slipAdapter.getPosition(getResources().getString(R.string.result_slip_select)));
            selectedSlipName = "";
            slipLayout.setVisibility(View.VISIBLE);

            muetResult = result;

            String html = ResultHtml.buildResultHtml(this, result, false);

            // The asset base URL lets the generated HTML refer to files bundled under the app's
            // assets by relative path.
            resultView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
            resultView.setVisibility(View.VISIBLE);
            printButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.error_exam_result), Toast.LENGTH_LONG).show();
            resultView.setVisibility(View.GONE);
            printButton.setVisibility(View.GONE);
            slipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * STPM results get no slip choice; the wrapper is stored and rendered, and the print button is
     * shown.
     */
    public void showStpmResult(StpmResultWrapper result) {
        try {
            stpmResult = result;

            String html = StpmResultHtml.buildHtml(stpmResult, this, false);

            resultView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
            resultView.setVisibility(View.VISIBLE);
            printButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.error_exam_result), Toast.LENGTH_LONG).show();
            resultView.setVisibility(View.GONE);
            printButton.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of four outputs from resultstatus and data: the full result with printing, a
     * not-released message with a dialog, a summary, or a titled message. Only the first of these
     * shows the print button.
     */
    public void showSpmResult(SpmResultWrapper result, boolean detailedVersion) {
        try {
            // The full result needs SUCCESS and more than one data entry. SUCCESS with exactly one
            // entry falls through to the summary test below.
            if (result.getResultstatus().equals("SUCCESS") && result.getData() != null && result.getData().size() > 1) {
                spmResult = result;

                String html = ExamResultHtml.buildSpmHtml(result, this, false, ((GlobalClass)getApplicationContext()).getLanguage(), detailedVersion);

                resultView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
                resultView.setVisibility(View.VISIBLE);
                printButton.setVisibility(View.VISIBLE);
            } else {
                if (result.getResultstatus().equals("RESULTNOTRELEASE")) {
                    printButton.setVisibility(View.GONE);
                    // A language value of 1 picks getMesejBi, and any other value picks getMesej.
                    // The message text is placed inside the HTML as it comes.
                    String content = "<html><body><center>" + ((((GlobalClass)getApplicationContext()).getLanguage() == 1) ? result.getMesejBi() : result.getMesej()) + "</center></body></html>";
                    resultView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
                    resultView.setVisibility(View.VISIBLE);

                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setMessage(getResources().getString(R.string.no_data_found));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new ExamResultDismissListener(this));
                    alertDialog.show();
                    try {
                        TextView textView = alertDialog.getWindow().findViewById(android.R.id.message);
                        Typeface face = Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL);
                        textView.setTypeface(face);
                        int id = getResources().getIdentifier("alertTitle", "id", "android");
                        TextView textView2 = alertDialog.getWindow().findViewById(id);
                        Typeface face2 = Typeface.create(((GlobalClass)getApplicationContext()).getTypeface(), Typeface.NORMAL);
                        textView2.setTypeface(face2);
                    } catch (Exception e) {
                    }
                } else {
                    // The summary needs SUCCESS, a ringkasan with a keputusan, and a keputusan
                    // that does not contain the text "null". Otherwise a heading with getTahun and
                    // the message is shown instead.
                    if (result.getResultstatus().equals("SUCCESS") && result.getRingkasan() != null && result.getRingkasan().getKeputusan() != null && !result.getRingkasan().getKeputusan().contains("null")) {
                        printButton.setVisibility(View.GONE);

                        String html = ExamResultHtml.buildSpmSummaryHtml(result, this, ((GlobalClass)getApplicationContext()).getLanguage());

                        resultView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
                        resultView.setVisibility(View.VISIBLE);
                    } else {
                        printButton.setVisibility(View.GONE);
                        String content = "<html><body><center><p><b><span style='font-size:14.0pt'>KEPUTUSAN SIJIL PELAJARAN MALAYSIA (SPM) " + result.getTahun() + "</span></b></p>" + ((((GlobalClass)getApplicationContext()).getLanguage() == 1) ? result.getMesejBi() : result.getMesej()) + "</center></body></html>";
                        resultView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
                        resultView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.error_exam_result), Toast.LENGTH_LONG).show();
            resultView.setVisibility(View.GONE);
            printButton.setVisibility(View.GONE);
        }
    }

    /**
     * The slip spinner appears only when there are exactly two sessions, listing each session's
     * exam name before the hidden prompt. A null session list, or one of any other size, hides it.
     * The report HTML also reads selectedSession.
     */
    public void showPdResult(PDResultWrapper result) {
        try {
            if (result.getSession() != null && result.getSession().size() == 2) {
                slipItems.clear();
                slipItems.add(result.getSession().get(0).getExamName());
                slipItems.add(result.getSession().get(1).getExamName());
                slipItems.add(getResources().getString(R.string.result_slip_select));
                slipAdapter = new ParsedSpinnerAdapter(this, android.R.layout.simple_spinner_item, slipItems);
                slipAdapter.setDropDownViewResource(R.layout.spinner_item2);
                slipSpinner.setAdapter(slipAdapter);
                slipSpinner.setSelection(slipAdapter.getPosition(getResources().getString(R.string.result_slip_select)));
                selectedSlipName = "";
                slipLayout.setVisibility(View.VISIBLE);
            } else {
                slipLayout.setVisibility(View.GONE);
            }

            pdResult = result;

            String html = ExamReportHtml.buildReport(result, this, selectedSession, false);

            resultView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
            resultView.setVisibility(View.VISIBLE);
            printButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.error_exam_result), Toast.LENGTH_LONG).show();
            resultView.setVisibility(View.GONE);
            printButton.setVisibility(View.GONE);
        }
    }

    // Items are encoded as "label#value#extra"; the last item is a hidden placeholder
    class ParsedSpinnerAdapter extends ArrayAdapter<String> {
        /**
         * Hold the second and third '#' parts of whatever item last passed through getItem. They
         * are shared by every position, so they only mean something right after a getItem call.
         */
        private String value = "";
        private String value2 = "";

        public ParsedSpinnerAdapter(Context context, int asd, List<String> data) {
            super(context, asd, data);
        }

        /**
         * getValue and getExtra call getItem only for its side effect of filling the fields. For
         * an item without '#', such as the blank placeholder, the fields keep what an earlier call
         * left.
         */
        public String getValue(int index) {
            getItem(index);
            return value;
        }

        public String getExtra(int index) {
            getItem(index);
            return value2;
        }

        @Override
        public int getCount() {
            return (super.getCount() - 1) >= 0 ? (super.getCount() - 1) : 0;
        }

        @Override
        public String getItem(int position) {
            // Splits on '#' and returns the first part. ArrayAdapter builds both the rows and the
            // selected view from getItem, so only labels are displayed. Example: "Label#v1#v2"
            // returns "Label" and sets value to "v1" and value2 to "v2".
            String data = super.getItem(position);

            if (data != null) {
                if (data.contains("#")) {
                    String[] vals = data.split("#");
                    data = vals[0];
                    value = vals[1];
                    value2 = vals[2];
                }
            }

            return data;
        }
    }

    /**
     * Only gaining focus on an empty field matters: it turns the field red, disables search and
     * shows the hint. Losing focus, or focusing a field that has text, changes nothing.
     */
    class IndexFocusListener implements View.OnFocusChangeListener {
        private EditText input;
        private TextView label;
        private TextView hint;

        public IndexFocusListener(EditText editText, TextView textView, TextView hint) {
            input = editText;
            label = textView;
            this.hint = hint;
        }
        
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (input != null) {
                    if (input.getText().toString().equals("")) {
                        label.setTextColor(getResources().getColor(R.color.SeaRed));
                        input.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                        searchButton.setEnabled(false);
                        searchButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
                        if (hint != null) {
                            hint.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ties the search button to the index text. Each edit first resets the neutral look; then
     * empty text disables search and shows the red field and hint, while non-empty text in the
     * field tagged exam_index enables search. Clearing the field from code also fires it, and
     * setIndexState and resetForm undo that look afterwards.
     */
    class IndexTextWatcher implements TextWatcher {
        private EditText input;
        private TextView label;
        private TextView hint;

        public IndexTextWatcher(EditText editText, TextView textView, TextView hint) {
            input = editText;
            label = textView;
            this.hint = hint;
        }

        /**
         * Runs before every change, so the red error look from the previous state is cleared
         * before afterTextChanged applies the new one.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (input != null) {
                label.setTextColor(getResources().getColor(R.color.Black));
                input.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder3));
                hint.setTextColor(getResources().getColor(R.color.SeaRed));
                hint.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().equals("")) {
                if (input != null) {
                    label.setTextColor(getResources().getColor(R.color.SeaRed));
                    input.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder4));
                    searchButton.setEnabled(false);
                    searchButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton5));
                    hint.setVisibility(View.VISIBLE);
                }
            } else {
                // Only the field tagged "exam_index" in onCreate can enable search here.
                if (input.getTag().equals("exam_index")) {
                    label.setTextColor(getResources().getColor(R.color.Black));
                    input.setBackground(getResources().getDrawable(R.drawable.roundedview_boarder2));
                    searchButton.setEnabled(true);
                    searchButton.setBackground(getResources().getDrawable(R.drawable.roundedbutton3));
                    hint.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Renders UPKK results in the app's current language. The print button stays hidden, so these
     * results are shown on screen only.
     */
    public void showUpkkResult(UPKKResultWrapper result) {
        try {
            upkkResult = result;
            String html = ResultHtmlBuilder.buildResultHtml(upkkResult, this, ((GlobalClass)getApplicationContext()).getLanguage());
            resultView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
            resultView.setVisibility(View.VISIBLE);
            printButton.setVisibility(View.GONE);
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.error_exam_result), Toast.LENGTH_LONG).show();
            resultView.setVisibility(View.GONE);
            printButton.setVisibility(View.GONE);
        }
    }

}
