/*
 * Moves the inbox to its last page. It sets the owner's current page to the total and asks the
 * paging helper to load it with the owner's page size.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

// Jumps to the last page of the inbox
class InboxPagingClickListener implements View.OnClickListener {
    final InboxActivity owner;

    InboxPagingClickListener(InboxActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the progress indicator is visible.
        if (owner.progressIndicator.getVisibility() == View.VISIBLE)
            return;

        // Nothing happens when the total is zero or the last page is already current.
        if (owner.totalPages > 0 && owner.currentPage != owner.totalPages) {
            owner.currentPage = owner.totalPages;

            if (owner.pagingHelper != null)
                owner.pagingHelper.loadPage(owner.progressIndicator, owner.currentPage, owner.pageSize);
        }
    }
}
