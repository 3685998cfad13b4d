/*
 * Closes the save confirmation built by HealthRecordSaveCallback when its OK button is pressed,
 * while the reload that callback started keeps running.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class HealthRecordSaveDismissListener implements DialogInterface.OnClickListener {
    final HealthRecordSaveCallback callback;

    HealthRecordSaveDismissListener(HealthRecordSaveCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
