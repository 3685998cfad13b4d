/*
 * Moves the HealthFragment record list to its last page, currentPageNumber, and fetches it through
 * healthHelper, ignoring clicks while the progress indicator is visible.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class LastPageListener implements View.OnClickListener {
    final HealthFragment owner;

    LastPageListener(HealthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.progressIndicator.getVisibility() == View.VISIBLE) {
            return;
        }

        // Nothing happens until a page count above zero is known, or when the last page is already
        // shown; e.g. with 5 pages and pageIndex 5 the click does nothing.
        if(owner.currentPageNumber > 0 && owner.pageIndex != owner.currentPageNumber) {
            owner.pageIndex = owner.currentPageNumber;

            if(owner.healthHelper != null) {
                owner.healthHelper.fetchPageForKey(
                        owner.progressIndicator, HealthFragment.memberId, owner.pageIndex, owner.pageSize);
            }
        }

    }
}
