/*
 * Click handler for a health-update dialog button that closes the dialog it is attached to.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; owner is not consulted.
 */
class HealthUpdateDismissListener implements DialogInterface.OnClickListener {

    final HealthUpdateCallback owner;

    HealthUpdateDismissListener(HealthUpdateCallback owner) {
        this.owner = owner;
    }

    /**
     * The button index is ignored, so any button wired to this listener only closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
