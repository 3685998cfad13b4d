/*
 * Dialog button listener that closes the dialog and returns to MainActivity, using the helper's
 * context to start it.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;
import android.content.Intent;

import malaysia.gov.my.gosgstag.MainActivity;

class MainActivityDialogListener implements DialogInterface.OnClickListener {

    final ApiRequestHelper handler;

    MainActivityDialogListener(ApiRequestHelper handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent back = new Intent(handler.context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the current task so that MainActivity becomes its only
        // activity; NEW_TASK also allows starting from a non-activity context.
        back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        handler.context.startActivity(back);
    }
}
