package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK button of the insecure-connection alert. It closes the alert and starts the home screen
 * again with the same intent, so the connection is tried anew.
 */
class RetryDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RetryDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The intent is read before finish(), as in RetryClickListener.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
