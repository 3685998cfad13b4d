/*
 * Dialog button handler that cancels the dialog, then sets RESULT_CANCELED on NewFeedbackActivity
 * and finishes it, returning that result to the activity that started it.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.DialogInterface;

class FeedbackExitListener implements DialogInterface.OnClickListener {
    final NewFeedbackActivity activity;

    FeedbackExitListener(NewFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
