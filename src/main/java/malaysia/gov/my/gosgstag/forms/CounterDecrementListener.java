/*
 * Steps the owning health fragment back one page and fetches that page, unless a load is already
 * showing progress.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class CounterDecrementListener implements View.OnClickListener {

    final HealthFragment owner;

    CounterDecrementListener(HealthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // ignore clicks while a page is loading
        if (this.owner.progressIndicator.getVisibility() == View.VISIBLE) {
            return;
        }
        // pageIndex never goes below 1. For example, 2 becomes 1 and page 1 is fetched, while at 1
        // the click does nothing.
        if (this.owner.pageIndex - 1 >= 1) {
            this.owner.pageIndex--;
            if (this.owner.healthHelper != null) {
                this.owner.healthHelper.fetchPageForKey(this.owner.progressIndicator, HealthFragment.memberId, this.owner.pageIndex, this.owner.pageSize);
            }
        }
    }
}
