/*
 * Reloads the inbox from its first page by resetting currentPage to 1 and requesting that page
 * with the activity's pageSize.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class InboxRefreshClickListener implements View.OnClickListener {
    InboxRefreshClickListener(InboxActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentPage = 1;
        activity.pagingHelper.loadPage(activity.progressIndicator,
                activity.currentPage, activity.pageSize);
    }

    final InboxActivity activity;
}
