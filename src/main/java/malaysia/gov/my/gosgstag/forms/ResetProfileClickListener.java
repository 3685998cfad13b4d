/*
 * Asks the user to confirm resetting the profile with a modal AlertDialog that back presses and
 * outside touches cannot cancel. Yes goes to ConfirmDialogListener and No to CancelDialogListener,
 * each given this listener. ResetDialogShowListener receives the dialog when it appears. After
 * show(), the message and title views are looked up and given the app typeface from GlobalClass.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

// confirm the profile reset with the user
class ResetProfileClickListener implements View.OnClickListener {

    // members
    final AddFamilyMemberFragment owner;

    ResetProfileClickListener(AddFamilyMemberFragment author)
    {
        owner = author;
    }

    @Override
    public void onClick(View v) {

        AlertDialog alertDialog = new AlertDialog.Builder(owner.getActivity()).create();

        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(owner.getResources().getString(R.string.profile_reset_msg));

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, owner.getResources().getString(R.string.yes_btn), new ConfirmDialogListener(this));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, owner.getResources().getString(R.string.no_btn), new CancelDialogListener(this));
        final AlertDialog dialog = alertDialog;
        alertDialog.setOnShowListener(new ResetDialogShowListener(this, dialog));
        // The message and title views are looked up only after show(), because the dialog builds
        // its content when it is first shown.
        alertDialog.show();

        // Any failure in the lookups or casts is swallowed. The message is styled first, so if
        // only the title step fails, the message keeps the app font and the title keeps the
        // default.
        try{
            TextView textView = (TextView) dialog.getWindow().findViewById(android.R.id.message);

            Typeface typeface = Typeface.create(((GlobalClass) owner.getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL);
            textView.setTypeface(typeface);

            // alert title
            int alertTitleId = owner.getResources().getIdentifier("alertTitle", "id", "android");
            // alertTitle is a platform id that android.R.id does not expose, so it is found by
            // name at run time.
            TextView alertTitle = (TextView) dialog.getWindow().findViewById(alertTitleId);
            Typeface tf = Typeface.create(((GlobalClass) owner.getContext().getApplicationContext()).getTypeface(), Typeface.NORMAL);
            alertTitle.setTypeface(tf);
        }catch(Exception ex){}

    }

}
