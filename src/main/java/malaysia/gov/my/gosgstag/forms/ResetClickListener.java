/*
 * Opens HealthFragment's confirmation dialog on each click, passing three empty strings.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final HealthFragment owner;

    ResetClickListener(HealthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog("", "", "");
    }
}
