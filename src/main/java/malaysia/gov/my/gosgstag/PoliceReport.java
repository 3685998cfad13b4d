/*
 * Police report status lookup screen: the user picks a two-digit year from a spinner, types a
 * report number and presses search. Touch, text, spinner and submit handling go to separate
 * listener classes built with this activity. Network work goes through PdrmRequestHelper, which
 * onCreate uses at once to load the user's details and an announcement. The public methods
 * setUserIdText, showAnnouncement and showReportDetails put fetched data on screen. A displayed
 * report shows either a scroll view of report fields or a no-result message, never both.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM.ReportDetails;
import malaysia.gov.my.gosgstag.Helpers.PdrmRequestHelper;

public class PoliceReport extends ThemedActivity {

    private Spinner yearSpinner;

    EditText reportNumInput;
    AVLoadingIndicatorView progressIndicator;
    ArrayAdapter<String> yearAdapter;
    Button searchButton;
    PdrmRequestHelper reportHelper;
    TextView reportNumLabel;

    RelativeLayout numLayout;
    ScrollView resultScroll;

    TextView noResultText;

    TextView numberErrorText;

    /**
     * Two-digit year string for the search. It starts empty, and onCreate sets it to the spinner's
     * first entry, the current year.
     */
    String selectedYear = "";

    private TextView announceText;

    private TextView reportNumVal;
    private TextView reportDateVal;
    private TextView investigationVal1;
    private TextView papVal;
    private TextView secVal;
    private TextView investigationVal2;
    private TextView officerVal;
    private TextView noticeVal1;
    private TextView noticeVal2;
    private TextView noticeVal3;
    private TextView noticeVal4;
    private EditText userIdInput;
    private View manualButton;

    /**
     * Hides the soft keyboard through the focused view's window token, or through the decor view's
     * token with HIDE_NOT_ALWAYS when nothing has focus; any exception is swallowed.
     */
    final void hideKeyboard() {
        try {
            View view = this.getCurrentFocus();
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view != null) {
                inputManager.hideSoftInputFromWindow(
                        view.getWindowToken(),
                        0);
            } else {
                inputManager.hideSoftInputFromWindow(getWindow()
                        .getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_police_report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The manual button lives inside the toolbar layout, so it is looked up on the toolbar.
        manualButton = toolbar.findViewById(R.id.manual_btn);
        manualButton.setOnClickListener(new PoliceReportStatusClickListener(this));

        yearSpinner = (Spinner) findViewById(R.id.year_spin);

        reportNumInput = (EditText) findViewById(R.id.report_num);
        userIdInput = (EditText) findViewById(R.id.user_id);

        searchButton = (Button) findViewById(R.id.search_btn);

        reportNumVal = (TextView) findViewById(R.id.report_num_val);
        reportDateVal = (TextView) findViewById(R.id.report_date_val);
        investigationVal1 = (TextView) findViewById(R.id.inv_val1);
        papVal = (TextView) findViewById(R.id.pap_val);
        secVal = (TextView) findViewById(R.id.sec_val);
        investigationVal2 = (TextView) findViewById(R.id.inv_val2);
        officerVal = (TextView) findViewById(R.id.off_val);
        noticeVal1 = (TextView) findViewById(R.id.notice_val1);
        noticeVal2 = (TextView) findViewById(R.id.notice_val2);
        noticeVal3 = (TextView) findViewById(R.id.notice_val3);
        noticeVal4 = (TextView) findViewById(R.id.notice_val4);
        announceText = (TextView) findViewById(R.id.announce_txt);

        noResultText = (TextView) findViewById(R.id.no_res);

        numberErrorText = (TextView) findViewById(R.id.num_error2);

        resultScroll = (ScrollView) findViewById(R.id.res_view);

        reportNumLabel = (TextView) findViewById(R.id.label_num);

        numLayout = (RelativeLayout) findViewById(R.id.linear_num);

        progressIndicator = (AVLoadingIndicatorView) findViewById(R.id.progress);

        reportHelper = new PdrmRequestHelper(PoliceReport.this, this);

        List<String> dayList = new ArrayList<String>();

        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, startYear is Y minus 10, which the loop's strict comparison
        // excludes, so the list holds Y down to Y minus 9: ten entries.
        int startYear = endYear - 10;

        // Two-digit years, current year first, covering the last ten years
        for (int y = endYear; y > startYear; y--) {
            String year = "" + y;
            // substring(2,4) keeps the third and fourth characters, which for a four-digit year
            // are its last two digits.
            year = year.substring(2,4);

            dayList.add(year);
        }

        yearAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dayList);
        // The closed spinner uses the platform's simple item layout, while the open dropdown uses
        // the app's spinner_item2 layout.
        yearAdapter.setDropDownViewResource(R.layout.spinner_item2);
        yearSpinner.setAdapter(yearAdapter);

        reportNumInput.setOnTouchListener(new PoliceReportTouchListener(this));

        reportNumInput.addTextChangedListener(new PoliceReportTextWatcher(this));

        yearSpinner.setOnItemSelectedListener(new PoliceReportSpinnerListener(this));

        searchButton.setOnClickListener(new PoliceReportSubmitListener(this));

        yearSpinner.setSelection(0);
        // selectedYear is copied straight from the adapter, so it holds the current year's two
        // digits as soon as onCreate ends, without waiting on the spinner listener.
        selectedYear = yearAdapter.getItem(0);

        // Both result views start hidden; showReportDetails reveals one of them once a report is
        // displayed.
        resultScroll.setVisibility(View.GONE);
        noResultText.setVisibility(View.GONE);
        reportHelper.getUserDetail(true);

        reportHelper.fetchAnnouncement(true, "2", "51", "116");


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button; any other item falls through to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A null value clears the user ID field, so setText always receives a non-null string.
     */
    public void setUserIdText(String helpText) {
        if(helpText != null) {
            userIdInput.setText(helpText);
        }
        else {
            userIdInput.setText("");
        }
    }

    /**
     * The text is parsed as HTML, so markup is rendered rather than shown literally, and the view
     * is made visible after the text is set.
     */
    public void showAnnouncement(String announceHTML) {
        announceText.setText(Html.fromHtml(announceHTML));
        announceText.setVisibility(View.VISIBLE);
    }

    /**
     * A report counts as found only when its IP number is longer than one character, so an IP
     * number of length 0 or 1 shows the no-result message instead. getIpNo is used without a null
     * check, so this method expects a non-null IP number.
     */
    public void showReportDetails(ReportDetails newReport) {

        if(newReport.getIpNo().length() > 1) {
            resultScroll.setVisibility(View.VISIBLE);
            noResultText.setVisibility(View.GONE);

            reportNumVal.setText(newReport.getReportNo());
            reportDateVal.setText(newReport.getReportDateTime());
            investigationVal1.setText(newReport.getReportStatus());

            papVal.setText(newReport.getIpNo());
            secVal.setText(newReport.getLawSection());

            investigationVal2.setText(newReport.getCaseStatus());
            officerVal.setText(newReport.getInvestigationOfficer());

            // Each of the four notice lines appears only when its date is non-null and non-empty,
            // with a click listener built from this report. Otherwise it is hidden, so a notice
            // line from a previous report does not stay on screen.
            if(newReport.getPem1Date() != null && newReport.getPem1Date().length() > 0) {
                noticeVal1.setVisibility(View.VISIBLE);
                noticeVal1.setText("PEM 1 DIHANTAR PADA " + newReport.getPem1Date());
                noticeVal1.setOnClickListener(new PoliceReportUrl1Listener(this, newReport));
            }
            else {
                noticeVal1.setVisibility(View.GONE);
            }

            if(newReport.getPem2Date() != null && newReport.getPem2Date().length() > 0) {
                noticeVal2.setVisibility(View.VISIBLE);
                noticeVal2.setText("PEM 2 DIHANTAR PADA " + newReport.getPem2Date());
                noticeVal2.setOnClickListener(new PoliceReportUrl2Listener(this, newReport));
            }
            else {
                noticeVal2.setVisibility(View.GONE);
            }

            if(newReport.getPem3Date() != null && newReport.getPem3Date().length() > 0) {
                noticeVal3.setVisibility(View.VISIBLE);
                noticeVal3.setText("PEM 3 DIHANTAR PADA " + newReport.getPem3Date());
                noticeVal3.setOnClickListener(new PoliceReportUrl3Listener(this, newReport));
            }
            else {
                noticeVal3.setVisibility(View.GONE);
            }

            if(newReport.getPem4Date() != null && newReport.getPem4Date().length() > 0) {

                noticeVal4.setVisibility(View.VISIBLE);
                noticeVal4.setText("PEM 4 DIHANTAR PADA " + newReport.getPem4Date());
                // The fourth notice line uses ReportUrlClickListener, unlike the three numbered
                // PoliceReportUrl listeners above.
                noticeVal4.setOnClickListener(new ReportUrlClickListener(this, newReport));
            }
            else {
                noticeVal4.setVisibility(View.GONE);
            }


        }

        else {
            // Hiding the scroll view also hides every field left over from an earlier successful
            // search.
            resultScroll.setVisibility(View.GONE);
            noResultText.setVisibility(View.VISIBLE);
        }
    }

}
