/*
 * Reacts to a pick in the exam spinner on the exam result screen. It copies the chosen exam's
 * name, code and slip key into the activity and hides any earlier result. For a non-empty name, it
 * fetches that exam's details and sets whether the index number field is required.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ExamResultSelectionListener implements AdapterView.OnItemSelectedListener {
    ExamResultSelectionListener(ExamResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Name, code and slip key are read from the same adapter position, so the three fields
        // describe one entry.
        activity.selectedExamName = activity.examAdapter.getItem(position);
        activity.selectedExamCode = activity.examAdapter.getValue(position);
        activity.selectedSlipKey = activity.examAdapter.getExtra(position);
        // Any result or print button from an earlier choice is hidden, because it no longer
        // matches the selection.
        activity.resultView.setVisibility(View.GONE);
        activity.printButton.setVisibility(View.GONE);

        // An empty name starts no fetch and leaves the field styles and the index input as they
        // were.
        if(!activity.selectedExamName.equals("")) {
            activity.missingExamNameLabel.setVisibility(View.GONE);
            activity.examNameLabel.setTextColor(activity.getResources().getColor(R.color.Black));
            activity.examLayout.setBackground(activity.getResources().
                    getDrawable(R.drawable.roundedview_boarder2));

            // The fetch uses the year key and session chosen earlier, together with the new exam
            // code.
            activity.examListLoader.fetchSelectedExam(activity.selectedYearKey, activity.selectedSession,
                    activity.selectedExamCode);

            // Codes are compared in upper case, so 'spm' also counts. For these three exams the
            // index input is enabled, and its label ends with '*' to mark it as required.
            if(activity.selectedExamCode.toUpperCase().equals("SPM") ||
                    activity.selectedExamCode.toUpperCase().equals("SPMU") ||
                    activity.selectedExamCode.toUpperCase().equals("UPKK")){
                activity.examIndexLabel.setTextColor(activity.getResources().getColor(R.color.Black));
                activity.examIndexInput.setBackground(activity.getResources().
                        getDrawable(R.drawable.roundedview_boarder2));
                activity.examIndexInput.setEnabled(true);
                activity.examIndexLabel.setText(activity.getResources().
                        getString(R.string.exam_result_index) + "*");
                activity.missingIndexLabel.setVisibility(View.GONE);
            }else{
                // For any other exam, the index text is cleared and the input is disabled with the
                // inactive border, so no stale index stays behind.
                activity.examIndexInput.setText("");
                activity.examIndexLabel.setTextColor(activity.getResources().getColor(R.color.Black));
                activity.examIndexInput.setBackground(activity.getResources().
                        getDrawable(R.drawable.roundedview_boarder3_inac));
                activity.examIndexInput.setEnabled(false);
                activity.examIndexLabel.setText("" + activity.getResources().getString(R.string.exam_result_index));
                activity.missingIndexLabel.setVisibility(View.GONE);
            }
        }

        // The spinner's first child is the shown selection, which is set to black; a missing or
        // non-text child is ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ex){}
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, the selection fields are emptied and the missing-exam label is
        // shown.
        activity.selectedExamName = "";
        activity.selectedExamCode = "";
        activity.selectedSlipKey = "";
        activity.missingExamNameLabel.setVisibility(View.VISIBLE);
    }

    final ExamResultActivity activity;
}
