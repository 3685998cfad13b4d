/*
 * Closes the search fragment's dialog on whichever button is clicked, since the button id is never
 * checked.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

class SymbolSearchDismissListener implements DialogInterface.OnClickListener {

    final SearchFragment owner;

    SymbolSearchDismissListener(SearchFragment owner) {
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
