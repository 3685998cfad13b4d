/*
 * Dismisses the inbox delete confirmation from InboxDeleteCallback when OK is pressed; the inbox
 * reload is started by the callback itself.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class InboxDeleteDismissListener implements DialogInterface.OnClickListener {
    final InboxDeleteCallback inboxDeleteCallback;

    InboxDeleteDismissListener(InboxDeleteCallback inboxDeleteCallback) {
        this.inboxDeleteCallback = inboxDeleteCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
