/*
 * On click, starts an agency search on the dialog's activity, which must be an AgencyDirectory,
 * with the chosen letter and ministry codes, then closes the dialog.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.AgencyDirectory;

class AgencySelectClickListener implements View.OnClickListener{

    final AdvanceAgencyDialog agencyDialog;

    AgencySelectClickListener(AdvanceAgencyDialog agencyDialog){
        this.agencyDialog = agencyDialog;
    }

    @Override
    public void onClick(View v) {
        ((AgencyDirectory)agencyDialog.activity).startSearch(agencyDialog.selectedLetterCode, agencyDialog.ministryCode);
        agencyDialog.dismiss();
    }
}
