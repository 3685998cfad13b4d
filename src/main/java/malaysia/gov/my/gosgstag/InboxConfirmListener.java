package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class InboxConfirmListener implements DialogInterface.OnClickListener {
    InboxConfirmListener(InboxConfirmDialogListener dialogHolder){
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The selection is read for loadList before clearSelection runs.
        dialogHolder.activity.pagingHelper.loadList(
                dialogHolder.activity.progressIndicator,
                dialogHolder.activity.adapter.getSelectedIds());
        dialogHolder.activity.adapter.clearSelection();
        // The dialog closes after the list load starts and the selection is cleared.
        dialog.dismiss();
    }
    final InboxConfirmDialogListener dialogHolder;
}
