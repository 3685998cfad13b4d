/*
 * Neutral OK handler for the exam result error alert; clicking dismisses the dialog and does
 * nothing with the ExamResultCallback it holds.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class ExamResultDismissListener implements DialogInterface.OnClickListener{
    final ExamResultCallback resultCallback;

    ExamResultDismissListener(ExamResultCallback resultCallback){
        this.resultCallback = resultCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
