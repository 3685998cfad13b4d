/*
 * Moves the HealthFragment record list to page 1 and requests it through healthHelper, unless a
 * load is running or page 1 is already shown.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class FirstPageListener implements View.OnClickListener {
    final HealthFragment owner;

    FirstPageListener(HealthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A visible progress indicator is taken to mean a fetch is running, so the click is
        // ignored.
        if(owner.progressIndicator.getVisibility() == View.VISIBLE) {
            return;
        }

        if(owner.pageIndex != 1) {
            owner.pageIndex = 1;

            if(owner.healthHelper != null) {
                owner.healthHelper.fetchPageForKey(
                        owner.progressIndicator, HealthFragment.memberId, owner.pageIndex, owner.pageSize);
            }
        }

    }
}
