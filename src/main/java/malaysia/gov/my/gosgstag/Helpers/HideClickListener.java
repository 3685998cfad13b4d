/*
 * Hides the advance-search dialog rather than dismissing it, so it can be shown again with its
 * selections kept.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class HideClickListener implements View.OnClickListener {
    final AdvanceSearchDialog dialog;
    HideClickListener(AdvanceSearchDialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View v) {
        dialog.hide();
    }
}
