/*
 * Moves the inbox to the next page and asks pagingHelper to load it, unless that would pass
 * totalPages.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class InboxNextClickListener implements View.OnClickListener {

    final InboxActivity activity;

    InboxNextClickListener(InboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the progress indicator is visible, so a load in progress is not
        // started twice; on page 3 of 3 nothing changes.
        if (this.activity.progressIndicator.getVisibility() == View.VISIBLE) {
            return;
        }
        if (this.activity.currentPage + 1 <= this.activity.totalPages) {
            this.activity.currentPage = this.activity.currentPage + 1;
            if (this.activity.pagingHelper != null) {
                this.activity.pagingHelper.loadPage(this.activity.progressIndicator, this.activity.currentPage, this.activity.pageSize);
            }
        }
    }
}
