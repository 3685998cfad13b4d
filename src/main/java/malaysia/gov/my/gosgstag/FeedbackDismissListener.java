/*
 * Dialog button handler that only dismisses the dialog; it keeps a reference to the
 * SubscriptionCallback it was given.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnClickListener {
    final SubscriptionCallback owner;

    FeedbackDismissListener(SubscriptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
