/*
 * Dialog button handler built with a ProfileImageDeleteCallback; clicking any button it is
 * attached to just dismisses that dialog.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class AlertDismissListener implements DialogInterface.OnClickListener{

    final ProfileImageDeleteCallback resultDialog;

    AlertDismissListener(ProfileImageDeleteCallback resultDialog){
        this.resultDialog = resultDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
