/*
 * Next-page button handler for FamilyMembersActivity that advances currentPage and asks the
 * paginationHelper to fetch the new page with the activity's page size.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
	final FamilyMembersActivity activity;

	NextPageClickListener(final FamilyMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored while the loading indicator is visible or on the last page. With
		// currentPage 3 and totalPages 3, the test 4 <= 3 fails and nothing happens.
		if (this.activity.loadingIndicator.getVisibility() != View.VISIBLE && this.activity.currentPage + 1 <= this.activity.totalPages) {
            // The page counter advances even when paginationHelper is null.
            this.activity.currentPage++;
            if (this.activity.paginationHelper != null) {
                this.activity.paginationHelper.fetchPage(this.activity.loadingIndicator, this.activity.currentPage, this.activity.pageSize);
            }
        }
	}
}
