/*
 * Turns the exam result held by ExamResultActivity into printable HTML and loads it into the
 * activity's tempWebView. The upper-cased selectedExamCode picks the builder: MUET, STPM, SPM,
 * SPMU (the SPM builder with its last flag true), or SAPS, which also takes the selected session.
 * Any other code leaves the string empty, and an empty page is loaded.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

import malaysia.gov.my.gosgstag.Helpers.ExamReportHtml;
import malaysia.gov.my.gosgstag.Helpers.ExamResultHtml;
import malaysia.gov.my.gosgstag.Helpers.StpmResultHtml;
import malaysia.gov.my.gosgstag.Helpers.ResultHtml;

class ExamResultPrintClickListener implements View.OnClickListener {

    final ExamResultActivity activity;

    ExamResultPrintClickListener(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String htmlStr = "";
        if (this.activity.selectedExamCode.toUpperCase().equals("MUET")) {
            htmlStr = ResultHtml.buildResultHtml(this.activity, this.activity.muetResult, true);
        }
        if (this.activity.selectedExamCode.toUpperCase().equals("STPM")) {
            htmlStr = StpmResultHtml.buildHtml(this.activity.stpmResult, this.activity, true);
        }
        if (this.activity.selectedExamCode.toUpperCase().equals("SPM")) {
            htmlStr = ExamResultHtml.buildSpmHtml(this.activity.spmResult, this.activity, true, ((GlobalClass) this.activity.getApplicationContext()).getLanguage(), false);
        }
        if (this.activity.selectedExamCode.toUpperCase().equals("SPMU")) {
            htmlStr = ExamResultHtml.buildSpmHtml(this.activity.spmResult, this.activity, true, ((GlobalClass) this.activity.getApplicationContext()).getLanguage(), true);
        }
        if (this.activity.selectedExamCode.toUpperCase().equals("SAPS")) {
            htmlStr = ExamReportHtml.buildReport(this.activity.pdResult, this.activity, this.activity.selectedSession, true);
        }
        // loading is set before the load starts; the assets base URL lets the HTML refer to files
        // bundled under the app's assets folder.
        this.activity.loading = true;
        this.activity.tempWebView.loadDataWithBaseURL("file:///android_asset/", htmlStr, "text/html", "UTF-8", "");
    }
}
