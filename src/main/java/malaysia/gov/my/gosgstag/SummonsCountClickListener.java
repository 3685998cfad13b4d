/*
 * Jumps the traffic summons list straight to its last page.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class SummonsCountClickListener implements View.OnClickListener {
    final TrafficSummons summons;

    SummonsCountClickListener(TrafficSummons trafficSummons) {
        this.summons = trafficSummons;
    }

    @Override
    public void onClick(View v) {
        // Ignored while a load is in progress.
        if (summons.progress.getVisibility() == View.VISIBLE) return;

        // With pageCount 0, or when already on the last page, nothing reloads; on page 2 of 5 the
        // page becomes 5 and showPage() renders it.
        if (summons.pageCount > 0 && summons.page != summons.pageCount) {
            summons.page = summons.pageCount;
            summons.showPage();
        }
    }
}
