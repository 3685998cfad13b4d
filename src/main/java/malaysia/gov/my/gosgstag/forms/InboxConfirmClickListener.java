/*
 * Handles the Yes button of the confirmation dialog: it shows the fragment's progress indicator,
 * asks a new ProfileManager to delete the user image for that fragment, then dismisses the dialog.
 */
package malaysia.gov.my.gosgstag.forms;

import android.content.DialogInterface;
import android.view.View;

import malaysia.gov.my.gosgstag.Helpers.ProfileManager;

class InboxConfirmClickListener implements DialogInterface.OnClickListener {
    final InboxDialogClickListener owner;

    InboxConfirmClickListener(InboxDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.owner.progressIndicator.setVisibility(View.VISIBLE);
        // A fresh ProfileManager is made on each click from the fragment's activity and context.
        ProfileManager manager = new ProfileManager(owner.owner.getActivity(), owner.owner.getContext());
        manager.deleteUserImage(owner.owner);
        dialogInterface.dismiss();
    }
}
