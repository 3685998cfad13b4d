/*
 * Resets the advance-search dialog to its empty state. Both spinners return to their blank entry
 * and the submit and location buttons revert to the plain background. Submit is disabled, the
 * missing-value hints reappear, and the location flag is cleared before the SchoolSearch activity
 * resets its search.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.SchoolSearch;

class ClearFormListener implements View.OnClickListener {
    final AdvanceSearchDialog dialog;
    ClearFormListener(AdvanceSearchDialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View v) {
        try {
            // getPosition looks up the blank "" entry in each spinner's adapter.
            dialog.categorySpinner.setSelection(dialog.categoryAdapter.getPosition(""));
            dialog.radiusSpinner.setSelection(dialog.radiusAdapter.getPosition(""));
            dialog.submitButton.setBackground(dialog.activity.getResources().getDrawable(R.drawable.roundedbutton5));
            dialog.submitButton.setEnabled(false);
            dialog.userLocButton.setBackground(dialog.activity.getResources().getDrawable(R.drawable.roundedbutton5));
            dialog.mapLocButton.setBackground(dialog.activity.getResources().getDrawable(R.drawable.roundedbutton5));
            dialog.missingRadiusText.setVisibility(View.VISIBLE);
            dialog.missingCategoryText.setVisibility(View.VISIBLE);
            dialog.locationReady = false;
            (((SchoolSearch)dialog.activity)).resetSearch();
        } catch (Exception ex){
            // If any step throws, for example when the activity is not a SchoolSearch, the dialog
            // is dismissed rather than left half-reset.
            dialog.dismiss();
        }
    }
}
