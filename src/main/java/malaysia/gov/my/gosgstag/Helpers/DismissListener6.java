package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Closes the dialog only; unlike FinishActivityListener, it leaves the activity running.
 */
class DismissListener6 implements DialogInterface.OnClickListener {
    final AppStatusCallback7 outer;

    DismissListener6(AppStatusCallback7 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
