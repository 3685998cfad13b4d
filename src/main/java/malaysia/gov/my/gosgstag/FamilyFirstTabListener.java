/*
 * Jumps the family members list to page 1 when tapped. It does nothing while the loading indicator
 * is visible or when page 1 is already current.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class FamilyFirstTabListener implements View.OnClickListener {
    final FamilyMembersActivity activity;

    FamilyFirstTabListener(FamilyMembersActivity f) {
        activity = f;
    }


    @Override
    public void onClick(View v) {
        if (activity.loadingIndicator.getVisibility() == View.VISIBLE) return;
        if (activity.currentPage != 1) {
            activity.currentPage = 1;
            if (activity.paginationHelper != null) {
                // With no pagination helper, nothing is fetched, but currentPage has still been
                // set to 1.
                activity.paginationHelper.fetchPage(activity.loadingIndicator, activity.currentPage, activity.pageSize);
            }
        }

    }
}
