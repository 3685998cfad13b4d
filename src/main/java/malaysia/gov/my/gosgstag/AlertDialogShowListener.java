/*
 * Wires the three buttons of a MainActivity AlertDialog once it is on screen. Each click handler
 * receives this listener, so it can reach both the activity and the stored dialog.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

class AlertDialogShowListener implements DialogInterface.OnShowListener {
    final MainActivity activity;
    final AlertDialog dialog;

    AlertDialogShowListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // getButton only returns the buttons after the dialog is shown, which is why the wiring
        // happens in onShow. A listener set directly on a button replaces the dialog's automatic
        // dismiss-on-click.
        Button btn = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        btn.setOnClickListener(new RetryClickListener(this));

        Button btnCancel = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
        btnCancel.setOnClickListener(new NegativeButtonListener(this));

        Button btnOfflineBook = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL);
        btnOfflineBook.setOnClickListener(new OpenOfflineBookmarksClickListener(this));

    }
}
