package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;
import android.content.Intent;

import malaysia.gov.my.gosgstag.MainActivity;

/**
 * OK button of FamilyMemberRequestHelper's session-expired dialog: starts MainActivity in a fresh task,
 * clearing every activity stacked above it.
 */
class FamilyReturnToMainListener implements DialogInterface.OnClickListener {

    final FamilyMemberRequestHelper helper;

    FamilyReturnToMainListener(FamilyMemberRequestHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(helper.context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        helper.context.startActivity(intent);
    }
}
