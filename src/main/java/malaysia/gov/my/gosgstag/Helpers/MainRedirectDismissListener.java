/*
 * Click handler that dismisses a dialog and restarts the app at MainActivity through the
 * ServiceRequester's context.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;
import android.content.Intent;

import malaysia.gov.my.gosgstag.MainActivity;

class MainRedirectDismissListener implements DialogInterface.OnClickListener {
    final ServiceRequester controller;

    MainRedirectDismissListener(ServiceRequester controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(controller.context, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task, so Back cannot return to the screen
        // that showed the dialog.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        controller.context.startActivity(intent);
    }
}
