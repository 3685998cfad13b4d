package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import malaysia.gov.my.gosgstag.SchoolSearch;

/**
 * Uses the device location for the search. The button stays disabled with the loader showing
 * until updateLocationButton reports the result.
 */
class SchoolSearchClickListener implements View.OnClickListener {
    final AdvanceSearchDialog dialog;

    SchoolSearchClickListener(AdvanceSearchDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.userLocButton.setEnabled(false);
        dialog.loader.setVisibility(View.VISIBLE);
        ((SchoolSearch) dialog.activity).requestUserLocation();
    }
}
