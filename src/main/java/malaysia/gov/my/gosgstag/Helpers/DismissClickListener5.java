package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

/**
 * Closes the agency dialog without starting a search.
 */
class DismissClickListener5 implements View.OnClickListener {

    final AdvanceAgencyDialog agencyDialog;

    DismissClickListener5(AdvanceAgencyDialog agencyDialog ){
        this.agencyDialog = agencyDialog;
    }

    @Override
    public void onClick(View v) {
        agencyDialog.dismiss();
    }
}
