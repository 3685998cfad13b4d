/*
 * Dialog button listener created with a ValidationClickListener; a click only dismisses the dialog
 * and changes no other state.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class NoFilterCheckedDismissListener implements DialogInterface.OnClickListener {
    final ValidationClickListener outer;

    NoFilterCheckedDismissListener(ValidationClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
