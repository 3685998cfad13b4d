/*
 * The reset works directly on SchoolFilterDialog's package-visible fields. It disables submit and
 * marks the required fields missing again. It then tells the SchoolSearch activity to reset its
 * search.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.SchoolSearch;

/**
 * Clears all six filters of SchoolFilterDialog back to their empty placeholders.
 */
class ResetFiltersClickListener implements View.OnClickListener {
    final SchoolFilterDialog dialog;

    ResetFiltersClickListener(final SchoolFilterDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // getPosition("") finds each adapter's empty placeholder entry, so every spinner shows
            // a blank choice.
            dialog.categorySpinner.setSelection(dialog.categoryAdapter.getPosition(""));
            dialog.institutionTypeSpinner.setSelection(dialog.typeAdapter.getPosition(""));
            dialog.institutionStateSpinner.setSelection(dialog.stateAdapter.getPosition(""));
            dialog.institutionType2Spinner.setSelection(dialog.type2Adapter.getPosition(""));
            dialog.institutionDistSpinner.setSelection(dialog.distAdapter.getPosition(""));
            dialog.institutionSpecSpinner.setSelection(dialog.specAdapter.getPosition(""));
            // Only category, type and state get a missing-field message back.
            dialog.missingCatText.setVisibility(View.VISIBLE);
            dialog.missingTypeText.setVisibility(View.VISIBLE);
            dialog.missingStateText.setVisibility(View.VISIBLE);
            // Submit is greyed and disabled until the filter listeners enable it again.
            dialog.submitButton.setBackground(dialog.activity.getResources().getDrawable(R.drawable.roundedbutton5));
            dialog.submitButton.setEnabled(false);
            ((SchoolSearch) dialog.activity).resetSearch();
        } catch(Exception e) {
            // Any exception, including a ClassCastException when the activity is not a
            // SchoolSearch, closes the dialog instead.
            dialog.dismiss();
        }
    }
}
