/*
 * Dialog button handler, owned by a search submit listener, whose click only dismisses the dialog,
 * whatever button was pressed.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class ConfirmDialogDismissListener implements DialogInterface.OnClickListener {
    final SearchSubmitListener owner;

    ConfirmDialogDismissListener(SearchSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
