/*
 * An AlertDialog's buttons exist only once it is shown, so the colours are set in onShow. The
 * listener uses the dialog given at construction rather than the dialogInterface argument, and
 * takes the colours from owner.owner's resources.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.AlertDialog;
import android.content.DialogInterface;

import malaysia.gov.my.gosgstag.R;

/**
 * Colours the reset confirmation's buttons once it is shown: green for yes, red for no.
 */
class ResetDialogShowListener implements DialogInterface.OnShowListener {
    final ResetProfileClickListener owner;
    final AlertDialog dialog;

    ResetDialogShowListener(ResetProfileClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(owner.owner.getResources().getColor(R.color.SeaGreen));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(owner.owner.getResources().getColor(R.color.SeaRed));
    }
}
