/*
 * Runs the advance search on the SchoolSearch activity with the selected radius and category, then
 * hides the dialog; a tap does nothing while firstRun is false.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.SchoolSearch;

class SearchClickListener implements View.OnClickListener {
    final AdvanceSearchDialog dialog;
    SearchClickListener(AdvanceSearchDialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View v) {
        if(dialog.firstRun) {
            ((SchoolSearch)dialog.activity).performAdvanceSearch(dialog.selectedRadiusValue, dialog.selectedCategoryValue);
            dialog.hide();
        }
    }
}
