/*
 * Toggles one application's transaction id in the adapter's shared selection set on each tap. It
 * then tells ApplicationMngtActivity to enable delete only while at least one id is selected.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.AppListItem;
import malaysia.gov.my.gosgstag.ApplicationMngtActivity;

class SelectionClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final AppListItem item;

    SelectionClickListener(AppListAdapter adapter, AppListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A second tap on the same row removes its id again, so taps alternate between selecting
        // and clearing.
        if (this.adapter.selectedIds.contains(item.getTransactionId())) {
            this.adapter.selectedIds.remove(item.getTransactionId());
        } else {
            this.adapter.selectedIds.add(item.getTransactionId());
        }
        ((ApplicationMngtActivity)this.adapter.activity).setDeleteEnabled(!this.adapter.selectedIds.isEmpty());
    }
}
