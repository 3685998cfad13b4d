/*
 * Asks the user to confirm a profile reset in a modal dialog. The yes and no buttons are handled
 * by PermissionOkListener and ResetProfileCancelListener, each given this listener so it can reach
 * the activity. After the dialog is shown, the app typeface is applied to its message and title.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class ResetProfileClickListener implements View.OnClickListener {
    final ApplicationMngtActivity activity;

    ResetProfileClickListener(ApplicationMngtActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // Neither the back key nor a touch outside can dismiss the dialog, so the user must answer
        // yes or no.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(activity.getResources().getString(R.string.profile_reset_msg));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getResources().getString(R.string.yes_btn),
                new PermissionOkListener(this));
        alertDialog.setButton( DialogInterface.BUTTON_NEGATIVE, activity.getResources().getString(R.string.no_btn),
                new ResetProfileCancelListener(this));
        // Button styling is applied on show, through DialogColorListener.
        alertDialog.setOnShowListener(new DialogColorListener(this, alertDialog));
        alertDialog.show();
        // The message and title views exist only after show(), so the typeface is set afterwards;
        // if a view is missing, the dialog keeps the system font.
        try {
            TextView alertText = alertDialog.getWindow().findViewById(android.R.id.message);
            alertText.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            // The title view is found by the framework id name "alertTitle", looked up at run
            // time.
            int titleId = activity.getResources().getIdentifier("alertTitle", "id", "android");
            TextView titleText = alertDialog.getWindow().findViewById(titleId);
            titleText.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        }
        catch(Exception ignored) {}
    }

}
