/*
 * Opens an alert dialog showing the owner's announcement, with the title and message rendered from
 * HTML and a close button. After showing it, it switches the message and title to the app
 * typeface.
 */
package malaysia.gov.my.gosgstag;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

class TrafficSummonsClickListener implements View.OnClickListener {
    final TrafficSummons summons;

    TrafficSummonsClickListener(TrafficSummons summons) {
        this.summons = summons;
    }

    @Override
    public void onClick(View view) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(summons);
        dialogBuilder.setTitle(Html.fromHtml("<font color='#FF7F27'>"
                + summons.getResources().getString(R.string.announcement) + "</font>"));
        // The announcement text is parsed as HTML, so markup in it renders as styled text.
        dialogBuilder.setMessage(Html.fromHtml(summons.announcement));
        dialogBuilder.setNeutralButton(summons.getResources().getString(R.string.close_btn), new CancelDialogListener(this));
        // Any exception in creating, showing or restyling is swallowed. A failed font lookup
        // leaves the dialog with default fonts.
        try {
            Dialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            TextView tvMsg = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
            tvMsg.setTypeface(Typeface.create(((GlobalClass) summons.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            // The appcompat id is used because the dialog comes from the androidx builder, not the
            // platform one.
            int titleId = androidx.appcompat.R.id.alertTitle;
            TextView tvTitle = (TextView) alertDialog.getWindow().findViewById(titleId);
            tvTitle.setTypeface(Typeface.create(((GlobalClass) summons.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        } catch (Exception e) {
        }
    }
}
