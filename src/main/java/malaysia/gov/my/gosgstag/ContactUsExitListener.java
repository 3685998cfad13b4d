/*
 * Dialog button handler that cancels the dialog, sets RESULT_CANCELED on ContactUsActivity and
 * finishes it, so the caller receives a cancelled result.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.DialogInterface;

class ContactUsExitListener implements DialogInterface.OnClickListener {
    final ContactUsActivity activity;

    ContactUsExitListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
