package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Closes the status dialog when its OK button is pressed.
 */
class DismissClickListener3 implements DialogInterface.OnClickListener {
    final AppStatusDialogCallback callback;

    DismissClickListener3(AppStatusDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
