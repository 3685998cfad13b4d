/*
 * Dialog button handler that closes the dialog and then finishes the exam result screen.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class ExamResultExitListener implements DialogInterface.OnClickListener {
    final ExamResultActivity activity;

    ExamResultExitListener(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The dialog is dismissed before the activity that owns it finishes.
        dialog.cancel();
        activity.finish();
    }
}
