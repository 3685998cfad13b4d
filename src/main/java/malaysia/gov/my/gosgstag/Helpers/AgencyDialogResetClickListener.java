/*
 * Click listener that does nothing but dismiss the AdvanceAgencyDialog it was built with.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class AgencyDialogResetClickListener implements View.OnClickListener {
    final AdvanceAgencyDialog dialog;

    AgencyDialogResetClickListener(AdvanceAgencyDialog advanceAgencyDialog) {
        this.dialog = advanceAgencyDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
