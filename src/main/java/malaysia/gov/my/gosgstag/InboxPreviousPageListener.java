/*
 * Moves the inbox back one page and asks the paging helper to load it with the current page size.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class InboxPreviousPageListener implements View.OnClickListener {
    final InboxActivity activity;

    InboxPreviousPageListener(InboxActivity inboxActivity) {
        this.activity = inboxActivity;
    }

    @Override
    public void onClick(View v) {
        // A visible progress indicator means a load is running, so the click is ignored and
        // requests do not overlap.
        if (activity.progressIndicator.getVisibility() == View.VISIBLE) return;

        // Stops at page 1.
        if (activity.currentPage - 1 >= 1) {
            activity.currentPage--;
            if (activity.pagingHelper != null)
                activity.pagingHelper.loadPage(activity.progressIndicator, activity.currentPage, activity.pageSize);
        }
    }
}
