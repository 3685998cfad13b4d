/*
 * Closes the update confirmation from HealthRecordCreateCallback when its OK button is pressed;
 * the page reload was already started when the dialog was shown.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class HealthRecordCreateDismissListener implements DialogInterface.OnClickListener
{
    final HealthRecordCreateCallback callback;

    HealthRecordCreateDismissListener(HealthRecordCreateCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
