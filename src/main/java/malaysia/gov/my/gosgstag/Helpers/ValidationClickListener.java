/*
 * A SearchFilterDialog click handler that requires at least one of the four checkboxes to be
 * ticked. With none ticked it shows an error alert whose OK button uses
 * NoFilterCheckedDismissListener, then gives the alert text the app typeface. If building or
 * showing the alert throws, the same message appears as a toast instead. Every path ends by
 * calling updateSubmitButton.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

class ValidationClickListener implements View.OnClickListener{
    final SearchFilterDialog outer;

    ValidationClickListener(SearchFilterDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {

        // The alert appears only when all four boxes are unticked. With only checkbox3 ticked,
        // control goes straight to updateSubmitButton.
        if(!outer.checkbox1.isChecked() &&
                !outer.checkbox2.isChecked() &&
                !outer.checkbox3.isChecked() &&
                !outer.checkbox4.isChecked()){

            AlertDialog alertDialog;
            try {
                alertDialog = new AlertDialog.Builder(outer.activity).create();
                alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + outer.activity.getResources().getString(R.string.error_title) + "</font>"));
                // With cancel and outside-touch dismissal both off, the alert closes only through
                // its OK button.
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setMessage(outer.activity.getResources().getString(R.string.specifications_error_msg));

                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new NoFilterCheckedDismissListener(this));


                alertDialog.show();
            }catch(Exception e){
                // This fallback returns early, so the typeface step below is reached only after
                // show() has succeeded.
                Toast.makeText(outer.activity, outer.activity.getResources().getString(R.string.specifications_error_msg), Toast.LENGTH_LONG).show();
                outer.updateSubmitButton();
                return;
            }
            // The views exist only after show(). A failed lookup here only leaves the default
            // font, and updateSubmitButton still runs.
            try {
                TextView msgView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                msgView.setTypeface(Typeface.create(((GlobalClass)outer.activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int titleId = outer.activity.getResources().getIdentifier("alertTitle", "id", "android");
                TextView titleView = (TextView) alertDialog.getWindow().findViewById(titleId);
                titleView.setTypeface(Typeface.create(((GlobalClass)outer.activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            }catch(Exception e){
            }
            outer.updateSubmitButton();

            return;
        }else{
            outer.updateSubmitButton();
        }
    }
}
