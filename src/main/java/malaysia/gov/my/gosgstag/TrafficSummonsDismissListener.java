/*
 * Dialog button handler for the traffic summons screen that only dismisses the dialog and leaves
 * the activity open.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class TrafficSummonsDismissListener implements DialogInterface.OnClickListener
{
    final TrafficSummons summons;


    TrafficSummonsDismissListener(TrafficSummons summons2)
    {
        summons = summons2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
