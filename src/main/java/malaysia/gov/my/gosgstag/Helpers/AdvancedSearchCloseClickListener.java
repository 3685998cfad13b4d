package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

/**
 * Close icon of the advanced search dialog: closes it without applying any filter.
 */
class AdvancedSearchCloseClickListener implements View.OnClickListener {
    final AdvancedSearchDialog dialog;

    AdvancedSearchCloseClickListener(AdvancedSearchDialog advancedSearchDialog) {
        this.dialog = advancedSearchDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
