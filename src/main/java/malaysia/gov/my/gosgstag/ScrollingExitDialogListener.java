/*
 * Dialog button handler that cancels the dialog, reports RESULT_CANCELED and finishes the
 * scrolling content activity. The result is set before finish so that the caller gets it.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.DialogInterface;

class ScrollingExitDialogListener implements DialogInterface.OnClickListener {
    final ScrollingContentActivity activity;

    ScrollingExitDialogListener(ScrollingContentActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
