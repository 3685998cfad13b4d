/*
 * On click, flips HealthActivity's editMode and enables or disables the form to match, without
 * submitting anything.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class HealthToggleClickListener implements View.OnClickListener {
    final HealthActivity activity;

    HealthToggleClickListener(HealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editMode = !activity.editMode;
        activity.setFormEnabled(activity.editMode);
    }
}
