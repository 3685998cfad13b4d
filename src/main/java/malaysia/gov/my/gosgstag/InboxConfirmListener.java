package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class InboxConfirmListener implements DialogInterface.OnClickListener {
    InboxConfirmListener(InboxConfirmDialogListener dialogHolder){
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The selection is read for deleteSelectedInboxItems before clearSelection runs.
        dialogHolder.activity.pagingHelper.deleteSelectedInboxItems(
                dialogHolder.activity.progressIndicator,
                dialogHolder.activity.adapter.getSelectedIds());
        dialogHolder.activity.adapter.clearSelection();
        // The dialog closes after the delete request starts and the selection is cleared.
        dialog.dismiss();
    }
    final InboxConfirmDialogListener dialogHolder;
}
