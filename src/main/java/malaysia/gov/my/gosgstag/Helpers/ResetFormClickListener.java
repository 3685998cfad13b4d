/*
 * Returns FeedbackDialog to its empty state. It clears both spinners, their ids, the text fields
 * and the attachment. It then marks the subject and type fields as required again.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.RelativeLayout;

import malaysia.gov.my.gosgstag.R;

class ResetFormClickListener implements View.OnClickListener {
    final FeedbackDialog form;
    final RelativeLayout layout;

    ResetFormClickListener(FeedbackDialog feedbackDialog, RelativeLayout relativeLayout) {
        this.form = feedbackDialog;
        this.layout = relativeLayout;
    }

    public void onClick(View view) {
        // Selects the adapter's "" entry, so the spinner shows the blank choice.
        this.form.subjectSpinner.setSelection(this.form.subjectAdapter.getPosition(""));
        this.form.selectedSubject = "";
        this.form.selectedSubjectId = "";

        this.form.typeSpinner.setSelection(this.form.typeAdapter.getPosition(""));
        this.form.selectedType = "";
        this.form.selectedTypeId = "";

        this.form.fullNameField.setText("");
        this.form.emailField.setText("");
        this.form.commentField.setText("");

        // Drops the chosen attachment and clears its displayed name.
        this.form.attachedFile = null;
        this.form.fileNameView.setText("");

        // Marks both spinner fields as required again, then marks each field invalid by its tag.
        this.form.subjectTextField.setError(this.form.activity.getResources().getString(R.string.req_field));
        this.form.markFieldInvalid(this.form.subjectTextField.getTag().toString());
        this.form.typeTextField.setError(this.form.activity.getResources().getString(R.string.req_field));
        this.form.markFieldInvalid(this.form.typeTextField.getTag().toString());
        // Focus moves to the layout after the errors are set.
        this.layout.requestFocus();

         }
}
