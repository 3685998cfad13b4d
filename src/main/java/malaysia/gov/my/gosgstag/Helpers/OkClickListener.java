/*
 * Closes the update-confirmation alert when its OK button is pressed; that alert ignores back and
 * outside taps.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final UpdateStatusCallback owner;
    OkClickListener(UpdateStatusCallback cb) {
        owner = cb;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
