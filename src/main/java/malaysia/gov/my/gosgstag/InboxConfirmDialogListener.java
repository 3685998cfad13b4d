/*
 * Shows a yes/no confirmation dialog on the inbox screen that cannot be cancelled. It wires
 * InboxConfirmListener and InboxConfirmNoListener to its buttons and ConfirmDialogShowListener to
 * colour them, then gives the message and title the app typeface.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class InboxConfirmDialogListener implements View.OnClickListener {
    final InboxActivity activity;

    InboxConfirmDialogListener(InboxActivity inboxActivity) {
        this.activity = inboxActivity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog builder1 = new AlertDialog.Builder(activity).create();
        // With both flags off, the back key and taps outside do not close the dialog; only the two
        // buttons do.
        builder1.setCancelable(false);
        builder1.setCanceledOnTouchOutside(false);
        builder1.setMessage(activity.getResources().getString(R.string.inbox_conf_msg2));
        builder1.setButton(AlertDialog.BUTTON_POSITIVE, activity.getResources().getString(R.string.yes_btn), new InboxConfirmListener(this));
        builder1.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getResources().getString(R.string.no_btn), new InboxConfirmNoListener(this));

        builder1.setOnShowListener(new ConfirmDialogShowListener(this, builder1));
        builder1.show();

        // The views are looked up after show() because the dialog content exists only then; the
        // title id is looked up at run time in the android package, and any failure leaves the
        // default font.
        try {
            ((TextView) builder1.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            int textViewId = activity.getResources().getIdentifier("alertTitle", "id", "android");
            ((TextView) builder1.getWindow().findViewById(textViewId)).setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        } catch (Exception e) {
        }
    }
}
