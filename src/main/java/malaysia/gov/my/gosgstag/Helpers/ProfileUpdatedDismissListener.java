/*
 * Dialog button listener that dismisses its dialog on click. It holds the ProfileUpdateCallback
 * passed in at construction.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

class ProfileUpdatedDismissListener implements DialogInterface.OnClickListener {

    final ProfileUpdateCallback outer;

    ProfileUpdatedDismissListener(ProfileUpdateCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
