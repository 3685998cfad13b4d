/*
 * Colours the positive and negative buttons of the inbox confirmation dialog green and red when it
 * appears.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ConfirmDialogShowListener implements DialogInterface.OnShowListener {
    final InboxConfirmDialogListener host;
    final AlertDialog dialog;

    ConfirmDialogShowListener(InboxConfirmDialogListener host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    /**
     * AlertDialog buttons exist only once the dialog is shown, so the colouring runs here and not
     * while it is built; the stored dialog is used rather than the argument.
     */
    @Override
    public void onShow(DialogInterface dialog1) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                host.activity.getResources().getColor(R.color.SeaGreen));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                host.activity.getResources().getColor(R.color.SeaRed));
    }
}
