/*
 * Recolours the positive and negative buttons of the given AlertDialog, using the activity's
 * colour resources. It runs as the dialog's show listener because the buttons exist only after the
 * dialog has been shown.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogButtonColorizer implements DialogInterface.OnShowListener {
    final ApplicationMngtActivity activity;
    final AlertDialog dialog;

    DialogButtonColorizer(ApplicationMngtActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.SeaGreen)); // set color
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.SeaRed));
    }
}
