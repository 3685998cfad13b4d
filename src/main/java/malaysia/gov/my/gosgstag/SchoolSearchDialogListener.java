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
        if (search.nearMeDialog == null) {
            search.nearMeDialog = new AdvanceSearchDialog(search, (SchoolSearch.lastLocation != null) ? SchoolSearch.lastLocation.getLongitude() : -1, (SchoolSearch.lastLocation != null) ? SchoolSearch.lastLocation.getLatitude() : -1);
            search.nearMeDialog.a(false);
            search.nearMeDialog.show();
        } else {
            search.nearMeDialog.a(false);
            search.nearMeDialog.show();
        }
    }
}
