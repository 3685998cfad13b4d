/*
 * Reacts to the subject dropdown on the feedback form by copying the chosen item's text and id
 * from the form's subject adapter into the form, then switching the subject field between valid
 * and required-error styling. The result is reported back through markFieldValid or
 * markFieldInvalid, keyed by the subject text field's tag, so the form's own validity tracking
 * depends on these calls.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class DropdownItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final FeedbackDialog form;

    DropdownItemSelectedListener(FeedbackDialog feedbackDialog) {
        this.form = feedbackDialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        form.selectedSubject = form.subjectAdapter.getItem(position);
        form.selectedSubjectId = form.subjectAdapter.getSubjectId(position);

        // An empty-string item counts as no subject chosen, so picking it gives the same error
        // text, red label and alternate border as onNothingSelected.
        if (!form.selectedSubject.equals("")) {
            form.subjectTextField.setError(null);
            form.markFieldValid(form.subjectTextField.getTag().toString());
            form.subjectLabel.setTextColor(form.activity.getResources().getColor(R.color.Black));
            form.subjectLayout.setBackground(form.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        } else {
            form.subjectTextField.setError(form.activity.getResources().getString(R.string.req_field));
            form.subjectTextField.requestFocus();
            form.subjectTextField.setError(form.activity.getResources().getString(R.string.req_field));
            form.subjectLabel.setTextColor(form.activity.getResources().getColor(R.color.SeaRed));
            form.subjectLayout.setBackground(form.activity.getResources().getDrawable(R.drawable.roundedview_boarder4));
            form.markFieldInvalid(form.subjectTextField.getTag().toString());
        }

        // Recolours the spinner's first child, the view showing the current selection, in black;
        // if that child is missing or is not a TextView, the exception is swallowed.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
            // Swallow exception if text view is unavailable
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Both fields are reset to empty strings so that later reads see the same state as an
        // empty item selection.
        form.selectedSubject = "";
        form.selectedSubjectId = "";
        form.subjectTextField.setError(form.activity.getResources().getString(R.string.req_field));
        form.subjectLabel.setTextColor(form.activity.getResources().getColor(R.color.SeaRed));
        form.subjectLayout.setBackground(form.activity.getResources().getDrawable(R.drawable.roundedview_boarder4));
        form.subjectTextField.setError(form.activity.getResources().getString(R.string.req_field));
        form.subjectTextField.requestFocus();
        form.markFieldInvalid(form.subjectTextField.getTag().toString());
    }
}
