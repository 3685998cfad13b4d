/*
 * Button handler for the alert shown on invalid health measurements; pressing the button only
 * dismisses the dialog.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final HealthFragment.MeasurementTextWatcher owner;

    DialogDismissListener(HealthFragment.MeasurementTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
