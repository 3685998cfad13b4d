/*
 * On a click, passes the ids currently selected in the activity's list adapter to the activity's
 * delete confirmation.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ApplicationSubmitListener implements View.OnClickListener {

    final ApplicationMngtActivity activity;

    ApplicationSubmitListener(ApplicationMngtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteConfirm(activity.listAdapter.getSelectedIds());
    }
}
