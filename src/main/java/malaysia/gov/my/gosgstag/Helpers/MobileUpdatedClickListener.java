/*
 * Button handler for the dialog confirming a mobile-number update; clicking OK only closes the
 * dialog, since the number was passed on before the dialog appeared.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class MobileUpdatedClickListener implements DialogInterface.OnClickListener {

    final MobileUpdateCallback dialogCallback;

    MobileUpdatedClickListener(MobileUpdateCallback callback) {

        this.dialogCallback = callback;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();


    }

}
