/*
 * Dialog button listener whose click only dismisses the dialog it belongs to; it changes nothing
 * on the FeedbackDialog it holds.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class FeedbackErrorDismissListener implements DialogInterface.OnClickListener{
    final FeedbackDialog outer;

    FeedbackErrorDismissListener(FeedbackDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
