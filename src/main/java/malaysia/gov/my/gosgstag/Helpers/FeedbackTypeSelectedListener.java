/*
 * Keeps a FeedbackDialog's type fields in step with the type spinner. On selection it stores the
 * chosen label and id. A non-empty label clears the required error, marks the field valid,
 * restyles the label and frame, and loads the subject list for that type. When the selection is
 * lost, both values are reset to empty and the field is flagged as required.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class FeedbackTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    final FeedbackDialog feedbackFragment;

    FeedbackTypeSelectedListener(FeedbackDialog fragment) {

        this.feedbackFragment = fragment;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Label and id are read at the same position, so they stay paired; typeAdapter must give
        // both for every position it holds.
        feedbackFragment.selectedType = feedbackFragment.typeAdapter.getItem(position);
        feedbackFragment.selectedTypeId = feedbackFragment.typeAdapter.getTypeId(position);
        // An empty label leaves the error, the validity mark and the subject list as they were;
        // only the text colour below changes.
        if (!feedbackFragment.selectedType.equals("")) {
            feedbackFragment.typeTextField.setError(null);
            // The field's view tag is the key for markFieldValid, so the tag must be set before
            // selections arrive, or toString() on a null tag throws.
            feedbackFragment.markFieldValid(feedbackFragment.typeTextField.getTag().toString());
            feedbackFragment.typeLabel.setTextColor(feedbackFragment.activity.getResources().getColor(R.color.Black));
            feedbackFragment.typeLayout.setBackground(feedbackFragment.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
            // Type id "100" takes its subjects from the digital services list instead of the
            // type's own subjects.
            if (feedbackFragment.selectedTypeId.equals("100")) {
                feedbackFragment.loadDigitalServices();
            } else {
                feedbackFragment.loadSubjects(feedbackFragment.selectedTypeId);
            }

        }

        // The spinner may have no first child yet, or one that is not a TextView; either failure
        // is ignored and the colour stays as it was.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK); //text color
        } catch (Exception ex) {

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

        feedbackFragment.selectedType = "";
        feedbackFragment.selectedTypeId = "";
        // Unlike an empty pick in onItemSelected, losing the selection sets the error text and
        // moves focus to the field.
        feedbackFragment.typeTextField.setError(feedbackFragment.activity.getResources().getString(R.string.req_field));
        feedbackFragment.typeTextField.requestFocus();
        feedbackFragment.markFieldInvalid(feedbackFragment.typeTextField.getTag().toString());
    }

}
