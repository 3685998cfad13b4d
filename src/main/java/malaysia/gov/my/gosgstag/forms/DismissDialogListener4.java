package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

class DismissDialogListener4 implements DialogInterface.OnClickListener {

    final SearchFragment owner;

    DismissDialogListener4(SearchFragment owner) {
        this.owner = owner;
    }

    /**
     * Only dismisses the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
