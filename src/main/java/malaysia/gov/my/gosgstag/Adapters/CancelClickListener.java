/*
 * Dialog button handler that only cancels the dialog. onClick does not use the ServicesAdapter it
 * holds.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final ServicesAdapter host;

    CancelClickListener(ServicesAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
