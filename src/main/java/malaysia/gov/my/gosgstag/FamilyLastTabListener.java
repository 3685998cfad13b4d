/*
 * Jumps the family members list to the last page, totalPages, unless a load is showing, the page
 * count is zero or less, or that page is already current.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class FamilyLastTabListener implements View.OnClickListener {
    final FamilyMembersActivity activity;

    FamilyLastTabListener(FamilyMembersActivity f) {
        activity = f;
    }


    @Override
    public void onClick(View v) {
        if (activity.loadingIndicator.getVisibility() == View.VISIBLE) return;
        // For example, with totalPages 5 and currentPage 2, currentPage becomes 5 and page 5 is
        // fetched with the current pageSize.
        if (activity.totalPages > 0) {
            if (activity.currentPage != activity.totalPages) {
                activity.currentPage = activity.totalPages;
                if (activity.paginationHelper != null) {
                    activity.paginationHelper.fetchPage(activity.loadingIndicator, activity.currentPage, activity.pageSize);
                }
            }
        }

    }
}
