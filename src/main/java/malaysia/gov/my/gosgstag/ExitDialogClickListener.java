/*
 * Dialog button handler that cancels the dialog, sets the result to RESULT_CANCELED and finishes
 * the scrolling content activity. setResult comes before finish so that the caller receives it.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final ScrollingContentActivity activity;

    ExitDialogClickListener(ScrollingContentActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
