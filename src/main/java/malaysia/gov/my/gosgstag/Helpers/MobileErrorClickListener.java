/*
 * Button handler for the error dialog shown after a rejected mobile-number update; clicking closes
 * the dialog and does nothing else.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class MobileErrorClickListener implements DialogInterface.OnClickListener {

    final MobileUpdateCallback dialogCallback;

    MobileErrorClickListener(MobileUpdateCallback callback) {

        this.dialogCallback = callback;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

    }

}
