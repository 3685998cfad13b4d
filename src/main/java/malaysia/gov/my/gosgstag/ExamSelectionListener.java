/*
 * Handles the exam session spinner on the exam result screen. Choosing a non-empty session clears
 * the exam choice that depends on it, hides any shown result, and asks the exam list loader for
 * that session's exams. When nothing is selected, the session is blanked and the exam spinner is
 * greyed out and disabled.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ExamSelectionListener implements AdapterView.OnItemSelectedListener {
    final ExamResultActivity activity;

    ExamSelectionListener(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The chosen position's item becomes the session; an empty string means no choice, so the
        // reset below is skipped.
        activity.selectedSession = activity.yearAdapter.getItem(position);
        if(!activity.selectedSession.equals("")){
            activity.missingYearLabel.setVisibility(View.GONE);
            activity.yearLabel.setTextColor(activity.getResources().getColor(R.color.Black));
            activity.examYearLayout.setBackground(activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
            // The exam name, code and slip key belong to the old session, so they are cleared and
            // the result and print button hidden before new exams load.
            activity.examNameSpinner.setSelection(activity.examAdapter.getPosition(""));
            activity.selectedExamName = "";
            activity.selectedExamCode = "";
            activity.selectedSlipKey = "";
            activity.missingExamNameLabel.setVisibility(View.VISIBLE);
            activity.setIndexState(false, "");
            activity.resultView.setVisibility(View.GONE);
            activity.printButton.setVisibility(View.GONE);
            activity.examListLoader.submitSelection(activity.selectedSession);
        }

        // The spinner's first child is its displayed item; its text is forced to black, and a
        // missing or non-text child is ignored.
        try {
            ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
        }catch (Exception e){
            // the first child may be missing or not a TextView
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Losing the selection blanks the session, so the exam name controls are shown as
        // unavailable.
        activity.selectedSession = "";
        activity.missingYearLabel.setVisibility(View.VISIBLE);
        activity.examNameLabel.setTextColor(activity.getResources().getColor(R.color.Gray));
        activity.examNameSpinner.setEnabled(false);
        activity.examLayout.setBackground(activity.getResources().getDrawable(R.drawable.roundedview_boarder3));
    }
}
