/*
 * Dialog button listener that only dismisses its dialog when clicked. It keeps the
 * AppStatusDialogCallback it was built with.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class SelectedInboxDeleteDismissListener implements DialogInterface.OnClickListener {
    final AppStatusDialogCallback callback;

    SelectedInboxDeleteDismissListener(AppStatusDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
