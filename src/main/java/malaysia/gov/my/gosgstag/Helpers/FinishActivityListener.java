package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * A dialog button handler for FamilyMemberCreateCallback that first dismisses the dialog and then
 * finishes the host activity reached through outer.activityHost.
 */
class FinishActivityListener implements DialogInterface.OnClickListener {
    final FamilyMemberCreateCallback outer;

    FinishActivityListener(FamilyMemberCreateCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        outer.activityHost.activity.finish();
    }
}
