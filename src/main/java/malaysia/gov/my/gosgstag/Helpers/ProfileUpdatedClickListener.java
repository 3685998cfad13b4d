/*
 * Button handler for the profile-updated confirmation: it closes the dialog first, then finishes
 * the activity reached through the callback's activityHost.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class ProfileUpdatedClickListener implements DialogInterface.OnClickListener {

    final FamilyMemberUpdateCallback dialogCallback;

    ProfileUpdatedClickListener(FamilyMemberUpdateCallback callback) {

        this.dialogCallback = callback;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        dialogCallback.activityHost.activity.finish();

    }

}
