/*
 * Dismisses the empty-search error dialog when its OK button is pressed; the stored owner is not
 * read here.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SearchTabsEditorListener owner;

    DismissDialogListener(SearchTabsEditorListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
