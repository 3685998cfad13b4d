/*
 * Dialog OK handler. It resets the search on the activity held by the given
 * ResetProfileClickListener, then dismisses the dialog.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class PermissionOkListener implements DialogInterface.OnClickListener {
    final ResetProfileClickListener listener;

    PermissionOkListener(ResetProfileClickListener r) {
        listener = r;
    }


    @Override
    public void onClick(DialogInterface dialog, int id) {
        listener.activity.resetSearch();
        dialog.dismiss();
    }
}
