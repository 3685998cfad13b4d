package malaysia.gov.my.gosgstag;

import android.view.View;

/**
 * Close button of the no-connection dialog. It closes the dialog and the home screen with it.
 */
class NegativeButtonListener implements View.OnClickListener {
    final AlertDialogShowListener owner;

    NegativeButtonListener(AlertDialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.cancel();
        owner.activity.finish();
    }
}
