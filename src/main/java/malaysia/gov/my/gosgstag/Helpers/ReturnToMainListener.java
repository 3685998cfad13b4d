/*
 * A dialog button handler for ExamRequestHelper that dismisses the dialog and restarts the app at
 * MainActivity.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;
import android.content.Intent;

import malaysia.gov.my.gosgstag.MainActivity;

class ReturnToMainListener implements DialogInterface.OnClickListener {

    final ExamRequestHelper outer;

    ReturnToMainListener(ExamRequestHelper outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(outer.context, MainActivity.class);
        // CLEAR_TASK with NEW_TASK clears the existing task so MainActivity becomes its root.
        // NEW_TASK also lets the start work from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        outer.context.startActivity(intent);
    }
}
