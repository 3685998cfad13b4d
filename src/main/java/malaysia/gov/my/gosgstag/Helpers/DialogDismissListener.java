/*
 * Dismisses the dialog that reports the click, whatever button index `which` holds, and keeps a
 * reference to the DeleteStatusCallback it was built with.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

// a listener to dismiss the dialog
class DialogDismissListener implements DialogInterface.OnClickListener {

    // members
    final DeleteStatusCallback host;

    DialogDismissListener(DeleteStatusCallback author)
    {
        host = author;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
