/*
 * Button handler for a profile-update error dialog tied to a FamilyMemberUpdateCallback; clicking
 * only closes the dialog and leaves the current screen open.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class ProfileUpdateErrorClickListener implements DialogInterface.OnClickListener {

    final FamilyMemberUpdateCallback dialogCallback;

    ProfileUpdateErrorClickListener(FamilyMemberUpdateCallback callback) {

        this.dialogCallback = callback;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

    }

}
