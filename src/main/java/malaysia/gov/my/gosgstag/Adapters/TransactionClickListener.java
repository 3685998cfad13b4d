/*
 * Handles a row tap by asking ApplicationMngtActivity to confirm deleting the item's transaction
 * id. The adapter's activity must be that class, because it is cast to it.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.AppListItem;
import malaysia.gov.my.gosgstag.ApplicationMngtActivity;

class TransactionClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final AppListItem item;

    TransactionClickListener(AppListAdapter adapter, AppListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ((ApplicationMngtActivity)adapter.activity).showDeleteConfirm(item.getTransactionId());
    }
}
