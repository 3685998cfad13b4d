/*
 * Button handler that dismisses its dialog whichever button was pressed; it is built with a
 * SearchTabsEditorListener reference.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final SearchTabsEditorListener owner;

    DialogDismissListener(SearchTabsEditorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
