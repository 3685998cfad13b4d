/*
 * Moves the traffic summons list forward one page, and ignores taps while the progress view is
 * visible.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class TrafficSummonsNextListener implements View.OnClickListener {
    TrafficSummonsNextListener(TrafficSummons summons){
        this.summons = summons;
    }

    @Override
    public void onClick(View v) {
        if(summons.progress.getVisibility() == View.VISIBLE)
            return;

        // The page only advances while it stays within pageCount, so on page 3 of 3 a tap does
        // nothing.
        if (summons.page +1 <= summons.pageCount){
            summons.page = summons.page +1;
            summons.showPage();
        }
    }

    final TrafficSummons summons;
}
