/*
 * Closes the inbox dialog when the button this listener is attached to is pressed.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class InboxDismissListener implements DialogInterface.OnClickListener {
    InboxDismissListener(InboxActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    final InboxActivity activity;
}
