/*
 * Moves the traffic summons list back one page, and ignores taps while the progress view is
 * visible.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class TrafficSummonsPrevListener implements View.OnClickListener {
    TrafficSummonsPrevListener(TrafficSummons summons){
        this.summons = summons;
    }

    @Override
    public void onClick(View v) {
        if(summons.progress.getVisibility() == View.VISIBLE)
            return;

        // The page never goes below 1, so on page 1 a tap does nothing.
        if (summons.page -1 >= 1){
            summons.page = summons.page -1;
            summons.showPage();
        }
    }

    final TrafficSummons summons;
}
