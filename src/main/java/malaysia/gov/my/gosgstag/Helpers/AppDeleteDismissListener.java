/*
 * Closes the confirmation dialog that AppDeleteCallback shows; the results reload is started by
 * the callback, not by this click.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class AppDeleteDismissListener implements DialogInterface.OnClickListener {
    final AppDeleteCallback appDeleteCallback;

    AppDeleteDismissListener(AppDeleteCallback appDeleteCallback) {
        this.appDeleteCallback = appDeleteCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
