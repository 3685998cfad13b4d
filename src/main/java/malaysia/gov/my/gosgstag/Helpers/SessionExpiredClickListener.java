/*
 * OK handler for the session-expired dialog built by ProfileManager: it closes the dialog and
 * starts MainActivity.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;
import android.content.Intent;

import malaysia.gov.my.gosgstag.MainActivity;

class SessionExpiredClickListener implements DialogInterface.OnClickListener {

    final ProfileManager profileManager;

    SessionExpiredClickListener(ProfileManager manager) {

        this.profileManager = manager;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        Intent intent = new Intent(profileManager.context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so MainActivity
        // becomes its only screen and back cannot return to the earlier pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        profileManager.context.startActivity(intent);

    }

}
