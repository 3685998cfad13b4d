/*
 * Dialog button handler for the health screen that only dismisses the dialog; the activity it
 * holds is not used.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class HealthDismissListener implements DialogInterface.OnClickListener
{
    final HealthActivity activity;


    HealthDismissListener(HealthActivity activity2)
    {
        activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
