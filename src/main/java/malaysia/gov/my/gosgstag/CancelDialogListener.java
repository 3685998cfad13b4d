/*
 * Cancels the announcement dialog when its close button is pressed; the stored owner is not read
 * here.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final TrafficSummonsClickListener owner;

    CancelDialogListener(TrafficSummonsClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
