/*
 * Closes the AgencyAppDialog it was given when its view is clicked; that dialog attaches it to its
 * close image.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AgencyAppDialog dialog;

    DismissClickListener(final AgencyAppDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
