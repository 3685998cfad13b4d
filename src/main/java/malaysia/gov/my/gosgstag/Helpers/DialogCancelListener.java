/*
 * Click listener that cancels whichever dialog was clicked.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final FeedbackSubmitClickListener dialog;

    DialogCancelListener(FeedbackSubmitClickListener feedbackSubmitClickListener) {
        this.dialog = feedbackSubmitClickListener;
    }

    /**
     * The dialog parameter hides the field, so cancel() acts on the clicked DialogInterface.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
