package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Closes the profile-updated dialog; the ProfileUpdateCallback it holds is left untouched.
 */
class DismissListener2 implements DialogInterface.OnClickListener {

    final ProfileUpdateCallback outer;

    DismissListener2(ProfileUpdateCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
