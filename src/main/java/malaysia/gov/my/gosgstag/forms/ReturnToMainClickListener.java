/*
 * Dialog button handler that closes the dialog and returns the user to MainActivity.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;
import android.content.Intent;

import malaysia.gov.my.gosgstag.MainActivity;

class ReturnToMainClickListener implements DialogInterface.OnClickListener {

    final PersonalDetailsFragment owner;

    ReturnToMainClickListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(owner.getContext(), MainActivity.class);
        // These flags clear the current task and start MainActivity in it, so Back cannot return
        // to the screens opened before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.getContext().startActivity(intent);
    }
}
