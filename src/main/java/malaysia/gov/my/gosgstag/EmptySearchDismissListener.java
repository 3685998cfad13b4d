/*
 * Dialog button handler that keeps the SearchSubmitListener passed in. Whichever button it is
 * attached to, the index i makes no difference.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class EmptySearchDismissListener implements DialogInterface.OnClickListener {
    final SearchSubmitListener listener;

    EmptySearchDismissListener(final SearchSubmitListener searchSubmitListener) {
        this.listener = searchSubmitListener;
    }

    /**
     * Only closes the dialog and changes no other state.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
