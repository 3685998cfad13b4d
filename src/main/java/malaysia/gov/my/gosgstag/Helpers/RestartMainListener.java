/*
 * Dismisses the dialog and starts MainActivity from the helper's context. The new-task and
 * clear-task flags clear the existing task, so MainActivity starts a fresh one.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;
import android.content.Intent;

import malaysia.gov.my.gosgstag.MainActivity;

class RestartMainListener implements DialogInterface.OnClickListener {
    final ApiCallHelper owner;

    RestartMainListener(ApiCallHelper apiCallHelper) {
        this.owner = apiCallHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(owner.context,
                MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.context.startActivity(intent);
    }
}
