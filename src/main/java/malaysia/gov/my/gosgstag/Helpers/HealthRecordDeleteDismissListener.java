package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Only closes the dialog. The page fetch was already started by HealthRecordDeleteCallback right after
 * show().
 */
class HealthRecordDeleteDismissListener implements DialogInterface.OnClickListener {
    final HealthRecordDeleteCallback callback;

    HealthRecordDeleteDismissListener(HealthRecordDeleteCallback appStatusCallback8) {
        this.callback = appStatusCallback8;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
