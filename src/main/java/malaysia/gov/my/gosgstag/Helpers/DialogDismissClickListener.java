/*
 * Closes the HealthAddDialog it was built with whenever the view it is attached to is clicked.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    // members
    final HealthAddDialog dialog;

    DialogDismissClickListener(HealthAddDialog author)
    {
        dialog = author;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
