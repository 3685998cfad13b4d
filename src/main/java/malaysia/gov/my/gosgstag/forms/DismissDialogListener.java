package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final FooterMenuFragment owner;
    DismissDialogListener(FooterMenuFragment owner) { this.owner = owner; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
