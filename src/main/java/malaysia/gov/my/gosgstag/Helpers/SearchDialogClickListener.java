/*
 * Asks the owning SearchTabsActivity to apply the filters, passing true, and then closes the
 * advanced search dialog. The dialog's activity must be a SearchTabsActivity, or the cast throws.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.SearchTabsActivity;

class SearchDialogClickListener implements android.view.View.OnClickListener {
    final AdvancedSearchDialog dialog;

    SearchDialogClickListener(AdvancedSearchDialog advancedSearchDialog) {
        this.dialog = advancedSearchDialog;
    }

    @Override
    public void onClick(View view) {
        ((SearchTabsActivity) dialog.activity).applyFilters(true);
        dialog.dismiss();
    }
}
