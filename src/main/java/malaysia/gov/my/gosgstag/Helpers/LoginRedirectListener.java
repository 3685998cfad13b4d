/*
 * OK-button listener that closes the dialog and restarts the app at MainActivity.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;
import android.content.Intent;

import malaysia.gov.my.gosgstag.MainActivity;

class LoginRedirectListener implements DialogInterface.OnClickListener {
    final PdrmRequestHelper helper;

    LoginRedirectListener(PdrmRequestHelper apiRequestHelper2) {
        this.helper = apiRequestHelper2;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        Intent i = new Intent(this.helper.context, MainActivity.class);
        // CLEAR_TASK with NEW_TASK replaces the current task, so back cannot return to earlier
        // screens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.helper.context.startActivity(i);
    }
}
