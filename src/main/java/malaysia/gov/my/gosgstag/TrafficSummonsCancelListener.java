/*
 * Dialog button handler for the traffic summons screen that cancels the dialog and then finishes
 * the activity, closing the screen.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class TrafficSummonsCancelListener implements DialogInterface.OnClickListener
{
    final TrafficSummons summons;


    TrafficSummonsCancelListener(TrafficSummons summons2)
    {
        summons = summons2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
        summons.finish();
    }
}
