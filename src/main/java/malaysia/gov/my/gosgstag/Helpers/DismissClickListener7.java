package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Only closes the dialog. The page fetch was already started by AppStatusCallback8 right after
 * show().
 */
class DismissClickListener7 implements DialogInterface.OnClickListener {
    final AppStatusCallback8 callback;

    DismissClickListener7(AppStatusCallback8 appStatusCallback8) {
        this.callback = appStatusCallback8;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
