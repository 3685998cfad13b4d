/*
 * Keeps the exam result screen in step with its family spinner. A selection copies the adapter's
 * item and value into selectedUserKey and selectedYearKey, fills the user id field from the
 * formatted value, and resets the form.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

class ExamResultSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ExamResultActivity activity;

    ExamResultSpinnerListener(ExamResultActivity era) {
        activity = era;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedUserKey = activity.familyAdapter.getItem(position);
        activity.selectedYearKey = activity.familyAdapter.getValue(position);
        EditText userIdInput = activity.userIdInput;
        userIdInput.setText(activity.formatIndex(activity.selectedYearKey));

        activity.resetForm();
        // Recolouring the shown text is best effort; an absent or non-TextView first child is
        // ignored.
        try {
            ((TextView)parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch(Exception e) {
            //Do nothing
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Both keys are cleared to empty strings, not null.
        activity.selectedUserKey = "";
        activity.selectedYearKey = "";
    }
}
