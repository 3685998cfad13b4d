/*
 * Refresh button handler that blanks the result web view and fetches the exam result again with
 * the year, session, exam, slip and index number currently held by ExamResultActivity.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ExamResultRefreshListener implements View.OnClickListener {
    final ExamResultActivity activity;

    ExamResultRefreshListener(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Loading empty HTML clears the old result while the new one is fetched.
        activity.resultView.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
        activity.examListLoader.fetchExamResult(activity.selectedYearKey, activity.selectedSession, activity.selectedExamCode, activity.selectedSlipKey, activity.examIndexInput.getText().toString());
    }
}
