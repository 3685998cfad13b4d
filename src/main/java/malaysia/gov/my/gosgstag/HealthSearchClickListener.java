/*
 * On click, opens HealthActivity's info dialog with three empty strings, but only while the
 * activity's editMode is true.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class HealthSearchClickListener implements View.OnClickListener {
    final HealthActivity activity;
    HealthSearchClickListener(HealthActivity activity){this.activity=activity;}
    @Override
    public void onClick(View v) {
        if (activity.editMode) {
            activity.showInfoDialog("", "", "");
        }
    }
}
