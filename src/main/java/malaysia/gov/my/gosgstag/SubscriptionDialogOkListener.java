/*
 * Dialog button handler for the subscription error dialog that only dismisses the dialog; the
 * callback it holds is not used.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class SubscriptionDialogOkListener implements DialogInterface.OnClickListener
{
    final SubscriptionCallback callback;


    SubscriptionDialogOkListener(SubscriptionCallback callback2)
    {
        callback = callback2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
