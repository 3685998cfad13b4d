/*
 * Dialog button handler that cancels its dialog, which also runs any cancel listener set on that
 * dialog.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class SchoolSearchCancelListener implements DialogInterface.OnClickListener {
    final SchoolSearch search;

    SchoolSearchCancelListener(SchoolSearch s) {
        search = s;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
