/*
 * Click listener for the filter dialog's close image. It hides the dialog instead of dismissing
 * it, so the same instance and its selections can be shown again.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class SchoolFilterHideListener implements View.OnClickListener {
    final SchoolFilterDialog dialog;


    SchoolFilterHideListener(final SchoolFilterDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.hide();
    }
}
