/*
 * Dismisses the dialog that delivers the click, whichever button was pressed; AppStatusCallback
 * attaches it to the OK button of its status alert.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final AppStatusCallback owner;
    DismissDialogListener(final AppStatusCallback _this){
        owner = _this;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
