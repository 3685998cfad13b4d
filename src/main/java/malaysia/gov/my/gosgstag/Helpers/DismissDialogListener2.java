package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; owner is not consulted.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final AppStatusCallback9 owner;

    DismissDialogListener2(AppStatusCallback9 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
