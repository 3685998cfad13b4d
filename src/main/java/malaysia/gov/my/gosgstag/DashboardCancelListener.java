/*
 * Dialog button handler for the dashboard that cancels the dialog, reports RESULT_CANCELED to the
 * activity's caller and closes the activity.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.DialogInterface;

class DashboardCancelListener implements DialogInterface.OnClickListener
{
    final DashboardActivity activity;


    DashboardCancelListener(DashboardActivity activity2)
    {
        activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Cancelling rather than dismissing also fires any cancel listener set on the dialog.
        dialogInterface.cancel();
        // The caller sees a cancel before the activity finishes.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
