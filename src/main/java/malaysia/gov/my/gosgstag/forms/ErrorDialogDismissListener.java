/*
 * Button handler for the search screen's error dialog that only dismisses it; the fragment
 * reference is held but not read.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

class ErrorDialogDismissListener implements DialogInterface.OnClickListener {

    final SearchFragment owner;

    ErrorDialogDismissListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
