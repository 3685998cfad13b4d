/*
 * Handles a dialog button: it closes that dialog, then shows the SchoolSearch's advance search
 * dialog with updateLocationButton(false) applied. The search dialog is created only on first use
 * and kept on the SchoolSearch instance for later clicks.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

import malaysia.gov.my.gosgstag.Helpers.AdvanceSearchDialog;

class SchoolSearchLocationListener implements DialogInterface.OnClickListener {
    final SchoolSearch schoolSearch;

    SchoolSearchLocationListener(SchoolSearch schoolSearch) {
        this.schoolSearch = schoolSearch;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        if (schoolSearch.advanceSearchDialog == null) {
            // Longitude is passed first, then latitude, both read from the static lastLocation.
            // When no location is known, both are -1.0.
            schoolSearch.advanceSearchDialog = new AdvanceSearchDialog(schoolSearch, SchoolSearch.lastLocation != null ? SchoolSearch.lastLocation.getLongitude() : -1.0, SchoolSearch.lastLocation != null ? SchoolSearch.lastLocation.getLatitude() : -1.0);
            schoolSearch.advanceSearchDialog.updateLocationButton(false);
            schoolSearch.advanceSearchDialog.show();
        } else {
            schoolSearch.advanceSearchDialog.updateLocationButton(false);
            schoolSearch.advanceSearchDialog.show();
        }
    }
}
