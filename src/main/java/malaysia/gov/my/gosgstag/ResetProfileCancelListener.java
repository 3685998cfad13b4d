/*
 * Cancel button of the reset-profile confirmation: it only closes the dialog, and the stored
 * listener is never read.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class ResetProfileCancelListener implements DialogInterface.OnClickListener {
    final ResetProfileClickListener listener;

    ResetProfileCancelListener(ResetProfileClickListener r) {
        listener = r;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
