/*
 * Listener for the "no" button of the inbox confirm dialog. The click only dismisses the dialog,
 * and the InboxConfirmDialogListener it holds is not used here.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class InboxConfirmNoListener implements DialogInterface.OnClickListener {
    InboxConfirmNoListener(InboxConfirmDialogListener dialogHolder){
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    final InboxConfirmDialogListener dialogHolder;
}
