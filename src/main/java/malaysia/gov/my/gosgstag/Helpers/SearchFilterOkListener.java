/*
 * Applies the site filter chosen in AdvancedSearchDialog to the host SearchTabsActivity, then
 * closes the dialog.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.SearchTabsActivity;

class SearchFilterOkListener implements View.OnClickListener {

    final AdvancedSearchDialog dialog;

    SearchFilterOkListener(AdvancedSearchDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        String selectedFilter = "";
        // The buttons are checked in order and the first checked one wins; if none of the three is
        // checked, the filter falls back to ".my". For example, radioButton2 alone gives "edu.my".
        if (dialog.radioButton1.isChecked()) {
            selectedFilter = "gov.my";
        } else if (dialog.radioButton2.isChecked()) {
            selectedFilter = "edu.my";
        } else if (dialog.radioButton3.isChecked()) {
            selectedFilter = "org.my";
        } else {
            selectedFilter = ".my";
        }

        ((SearchTabsActivity)dialog.activity).setSiteFilter(selectedFilter);
        ((SearchTabsActivity)dialog.activity).applyFilters(false);
        dialog.dismiss();

    }

}
