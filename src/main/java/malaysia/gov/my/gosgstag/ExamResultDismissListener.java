/*
 * Closes the exam result dialog when the button this listener is attached to is pressed.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class ExamResultDismissListener implements DialogInterface.OnClickListener {
    ExamResultDismissListener(ExamResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    final ExamResultActivity activity;
}
