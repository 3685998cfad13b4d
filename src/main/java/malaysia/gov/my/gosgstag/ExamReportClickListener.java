/*
 * Click handler that builds the selected exam's result slip as HTML and loads it into
 * ExamResultActivity's tempWebView. "MUET" uses the stored MUET result and "SAPS" uses the stored
 * PD result with the chosen slip name and session. Other exam codes only clear the loading flag.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.PDResultWrapper;
import malaysia.gov.my.gosgstag.Helpers.MuetResultHtml;
import malaysia.gov.my.gosgstag.Helpers.ResultSlipBuilder;

class ExamReportClickListener implements View.OnClickListener {

    final ExamResultActivity resultActivity;

    ExamReportClickListener(ExamResultActivity resultActivity){
        this.resultActivity = resultActivity;
    }

    @Override
    public void onClick(View view) {
        resultActivity.loading = false;
        // Uppercasing makes the match ignore case; both checks test one string, so at most one
        // branch runs.
        if(resultActivity.selectedExamCode.toUpperCase().equals("MUET")){
            final String content = MuetResultHtml.buildResultHtml(resultActivity, resultActivity.muetResult, true);
            // The asset base URL lets relative references in the HTML resolve to files in the
            // app's assets folder.
            resultActivity.tempWebView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8","");
        }
        if(resultActivity.selectedExamCode.toUpperCase().equals("SAPS")){
            final PDResultWrapper result = resultActivity.pdResult;
            final String content = ResultSlipBuilder.buildSlipHtml(result, resultActivity, resultActivity.selectedSlipName, resultActivity.selectedSession);
            resultActivity.tempWebView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8","");
        }
    }

}
