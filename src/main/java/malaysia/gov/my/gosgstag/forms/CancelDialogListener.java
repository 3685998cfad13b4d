/*
 * Dialog button handler that only dismisses the dialog and leaves the form as it is; the owner
 * reference is kept but not read.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final ResetProfileClickListener owner;

    CancelDialogListener(ResetProfileClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
