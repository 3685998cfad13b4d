/*
 * Confirm-button handler for deleting an inbox item: passes the stored label and the activity's
 * progress indicator to pagingHelper.deleteInboxItem, then dismisses the dialog.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class InboxDeleteConfirmListener implements DialogInterface.OnClickListener
{
    final InboxActivity activity;
    final String label;


    InboxDeleteConfirmListener(InboxActivity activity2, String label2)
    {
        activity = activity2;
        label = label2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        activity.pagingHelper.deleteInboxItem(activity.progressIndicator, label);
        dialogInterface.dismiss();
    }
}
