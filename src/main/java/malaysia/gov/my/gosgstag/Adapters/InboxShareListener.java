/*
 * When clicked, this passes the item's inbox id as a string to InboxActivity.showDeleteConfirm;
 * owner.activity must be an InboxActivity.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Inbox.InboxListItem;
import malaysia.gov.my.gosgstag.InboxActivity;

class InboxShareListener implements View.OnClickListener {

    final InboxAdapter owner;
    final InboxListItem item;

    InboxShareListener(InboxAdapter owner, InboxListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ((InboxActivity) owner.activity).showDeleteConfirm(item.getInboxId() + "");
    }
}
