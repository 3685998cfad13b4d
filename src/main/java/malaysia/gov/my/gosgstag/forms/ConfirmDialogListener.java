/*
 * Dialog button handler that resets the form held by the owning reset listener, then dismisses the
 * dialog.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final ResetProfileClickListener owner;

    ConfirmDialogListener(ResetProfileClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Reaches the fragment through the reset click listener's own owner field.
        owner.owner.resetForm();
        dialog.dismiss();
    }
}
