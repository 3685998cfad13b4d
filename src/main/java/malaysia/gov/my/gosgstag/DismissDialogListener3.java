package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener {
    final SearchSubmitListener listener;

    DismissDialogListener3(final SearchSubmitListener searchSubmitListener) {
        this.listener = searchSubmitListener;
    }

    /**
     * Only closes the dialog and changes no other state.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
