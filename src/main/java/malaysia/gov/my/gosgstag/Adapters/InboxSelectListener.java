package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Inbox.InboxListItem;
import malaysia.gov.my.gosgstag.InboxActivity;

class InboxSelectListener implements View.OnClickListener {

    final InboxAdapter owner;
    final InboxListItem item;

    InboxSelectListener(InboxAdapter owner, InboxListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Toggles this id in the owner's selection. Delete is enabled only when at least one
        // id is selected.
        if(owner.selectedIds.contains(item.getInboxId()))
            owner.selectedIds.remove(item.getInboxId());
        else
            owner.selectedIds.add(item.getInboxId());
        ((InboxActivity) owner.activity).setDeleteEnabled(!owner.selectedIds.isEmpty());
    }
}
