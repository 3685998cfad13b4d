/*
 * Colors an inbox dialog's positive button sea green and its negative button sea red as the dialog
 * appears.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.DialogInterface;

class AlertDialogColorListener implements DialogInterface.OnShowListener {
    AlertDialogColorListener(InboxActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface arg0) {
        // This runs in onShow because the buttons are created when the dialog is shown; before
        // then, getButton returns null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.
                getResources().getColor(R.color.SeaGreen));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.
                getResources().getColor(R.color.SeaRed));
    }

    final InboxActivity activity;
    final AlertDialog dialog;
}
