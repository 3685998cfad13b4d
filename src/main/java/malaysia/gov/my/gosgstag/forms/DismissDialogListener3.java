package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

/**
 * No button of the inbox confirmation. It only closes the dialog and fetches nothing.
 */
class DismissDialogListener3 implements DialogInterface.OnClickListener {
    final InboxDialogClickListener owner;

    DismissDialogListener3(InboxDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
