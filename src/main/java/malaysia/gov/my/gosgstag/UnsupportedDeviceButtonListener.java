package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

/**
 * OK button of the rooted-device alert. The app cannot be used there, so it closes the alert and
 * the home screen.
 */
class UnsupportedDeviceButtonListener implements DialogInterface.OnClickListener {
    final UnsupportedDeviceDialogTask task;

    UnsupportedDeviceButtonListener(UnsupportedDeviceDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.owner.activity.finish();
    }
}
