/*
 * View click handler bound to one AdvanceAgencyDialog, set at construction; which view was clicked
 * makes no difference.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

/**
 * Closes the agency dialog without starting a search.
 */
class AgencyDialogCloseClickListener implements View.OnClickListener {

    final AdvanceAgencyDialog agencyDialog;

    AgencyDialogCloseClickListener(AdvanceAgencyDialog agencyDialog ){
        this.agencyDialog = agencyDialog;
    }

    @Override
    public void onClick(View v) {
        agencyDialog.dismiss();
    }
}
