package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Closes ProfileUpdateCallback's error dialog without any further action.
 */
class DismissListener5 implements DialogInterface.OnClickListener {
    final ProfileUpdateCallback outer;

    DismissListener5(ProfileUpdateCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
