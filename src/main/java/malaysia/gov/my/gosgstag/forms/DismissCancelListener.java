/*
 * Dialog button handler whose click only closes the dialog that raised it, with no other effect.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnClickListener {

    final PersonalDetailsFragment owner;

    DismissCancelListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
