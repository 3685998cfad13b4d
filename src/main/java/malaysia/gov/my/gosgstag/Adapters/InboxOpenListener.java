/*
 * When an inbox item is clicked, its id is turned into a string and passed to
 * InboxActivity.setProgressMessage, so owner.activity must be an InboxActivity.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Inbox.InboxListItem;
import malaysia.gov.my.gosgstag.InboxActivity;

class InboxOpenListener implements View.OnClickListener {

    final InboxAdapter owner;
    final InboxListItem item;

    InboxOpenListener(InboxAdapter owner, InboxListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ((InboxActivity) owner.activity).setProgressMessage(item.getInboxId() + "");
    }
}
