/*
 * Moves the family members list back one page on each click. Clicks are ignored while the loading
 * indicator is visible, and the page never drops below 1.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class FamilyMembersPrevListener implements View.OnClickListener {
    final FamilyMembersActivity activity;

    FamilyMembersPrevListener(FamilyMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.loadingIndicator.getVisibility() == View.VISIBLE)
        {
            return;
        }

        int nextPage = activity.currentPage - 1;
        // For example, on page 1 nextPage is 0, so currentPage stays 1 and no fetch runs.
        if (nextPage >= 1) {
            activity.currentPage = nextPage;
            if(activity.paginationHelper != null)
            {
                activity.paginationHelper.fetchPage(activity.loadingIndicator, activity.currentPage, activity.pageSize);
            }
        }
    }
}
