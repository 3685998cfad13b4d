/*
 * Button handler for the error dialog shown after a failed profile update; a click closes that
 * dialog and changes nothing else.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Closes ProfileUpdateCallback's error dialog without any further action.
 */
class ProfileUpdateErrorDismissListener implements DialogInterface.OnClickListener {
    final ProfileUpdateCallback outer;

    ProfileUpdateErrorDismissListener(ProfileUpdateCallback outer) {
        this.outer = outer;
    }

    /**
     * The button index is ignored, so every button using this listener behaves the same.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
