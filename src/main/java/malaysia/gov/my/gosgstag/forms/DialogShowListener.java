/*
 * Colours the two buttons of the confirmation dialog opened by InboxDialogClickListener once the
 * dialog appears: positive in SeaGreen, negative in SeaRed, using resources from that listener's
 * fragment.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import malaysia.gov.my.gosgstag.R;

class DialogShowListener implements DialogInterface.OnShowListener {
    final InboxDialogClickListener owner;
    final AlertDialog dialog;

    DialogShowListener(InboxDialogClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Buttons are fetched in onShow because an AlertDialog's buttons are only set up once it
        // is shown.
        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setTextColor(owner.owner.getResources().getColor(R.color.SeaGreen));
        b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        b.setTextColor(owner.owner.getResources().getColor(R.color.SeaRed));
    }
}
