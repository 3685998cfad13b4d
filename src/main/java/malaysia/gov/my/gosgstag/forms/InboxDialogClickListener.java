/*
 * Opens a confirmation dialog for PersonalDetailsFragment when its view is clicked. Back presses
 * and outside taps cannot dismiss it, so it ends through Yes, handled by
 * InboxConfirmClickListener, or No, handled by PhotoDeleteCancelListener. DialogShowListener
 * colours both buttons once the dialog appears, and after show() the message and title switch to
 * the app's typeface.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

class InboxDialogClickListener implements View.OnClickListener {
    final PersonalDetailsFragment owner;

    InboxDialogClickListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alertDialog = new AlertDialog.Builder(owner.getContext()).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(owner.getResources().getString(R.string.inbox_conf_msg2));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, owner.getResources().getString(R.string.yes_btn),
                new InboxConfirmClickListener(this));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, owner.getResources().getString(R.string.no_btn),
                new PhotoDeleteCancelListener(this));

        alertDialog.setOnShowListener(new DialogShowListener(this, alertDialog));

        // Fonts are changed only after show() because the dialog's message and title views exist
        // only then.
        alertDialog.show();

        try {
            TextView messageText = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
            Typeface changedFont = ((GlobalClass) owner.getContext().getApplicationContext()).getTypeface();
            messageText.setTypeface(Typeface.create(changedFont, Typeface.NORMAL));

            // The title id is looked up by name in the android package because it is not public;
            // if it cannot be found, the title lookup fails and the catch below skips the title
            // font.
            int titleId = owner.getResources().getIdentifier("alertTitle", "id", "android");
            TextView titleText = (TextView) alertDialog.getWindow().findViewById(titleId);
            titleText.setTypeface(Typeface.create(changedFont, Typeface.NORMAL));
        } catch (Exception ignored) {

        }
    }
}
