/*
 * Advances the HealthFragment record list by one page and fetches it through healthHelper,
 * ignoring clicks while the progress indicator is visible.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class NextPageListener implements View.OnClickListener {
    final HealthFragment owner;

    NextPageListener(HealthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.progressIndicator.getVisibility() == View.VISIBLE) {
            return;
        }

        // Stops at the last page: with currentPageNumber 3, pageIndex 2 becomes 3 while pageIndex
        // 3 stays 3.
        if(owner.pageIndex + 1 <= owner.currentPageNumber) {
            owner.pageIndex++;

            if(owner.healthHelper != null) {
                owner.healthHelper.fetchPageForKey(
                        owner.progressIndicator, HealthFragment.memberId, owner.pageIndex, owner.pageSize);
            }
        }

    }
}
