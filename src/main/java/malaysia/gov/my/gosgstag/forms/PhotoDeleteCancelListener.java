/*
 * A dialog button listener that only dismisses the dialog it belongs to, whichever button was
 * pressed, and changes nothing else.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

class PhotoDeleteCancelListener implements DialogInterface.OnClickListener {
    final InboxDialogClickListener owner;

    PhotoDeleteCancelListener(InboxDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
