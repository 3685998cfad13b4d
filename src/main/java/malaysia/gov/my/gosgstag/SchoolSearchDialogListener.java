/*
 * Closes the clicked dialog and opens the advanced search dialog. The dialog is built once and
 * reused on later clicks, with its location button reset to false each time.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

import malaysia.gov.my.gosgstag.Helpers.AdvanceSearchDialog;

class SchoolSearchDialogListener implements DialogInterface.OnClickListener {

    final SchoolSearch search;

    SchoolSearchDialogListener(SchoolSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (search.advanceSearchDialog == null) {
            // Longitude is passed before latitude. Without a last known location, both are -1.
            search.advanceSearchDialog = new AdvanceSearchDialog(search, (SchoolSearch.lastLocation != null) ? SchoolSearch.lastLocation.getLongitude() : -1, (SchoolSearch.lastLocation != null) ? SchoolSearch.lastLocation.getLatitude() : -1);
            search.advanceSearchDialog.updateLocationButton(false);
            search.advanceSearchDialog.show();
        } else {
            search.advanceSearchDialog.updateLocationButton(false);
            search.advanceSearchDialog.show();
        }
    }
}
