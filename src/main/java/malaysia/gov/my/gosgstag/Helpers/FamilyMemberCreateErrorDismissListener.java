/*
 * Dialog button listener that only dismisses its dialog, keeping a reference to the
 * FamilyMemberCreateCallback that built it.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class FamilyMemberCreateErrorDismissListener implements DialogInterface.OnClickListener {
    final FamilyMemberCreateCallback outer;

    FamilyMemberCreateErrorDismissListener(FamilyMemberCreateCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
