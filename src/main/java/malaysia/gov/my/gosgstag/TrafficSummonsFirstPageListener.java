/*
 * Jumps the traffic summons list back to page 1. It does nothing while a load is in progress or
 * when the list is already on page 1.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class TrafficSummonsFirstPageListener implements View.OnClickListener {
    TrafficSummonsFirstPageListener(TrafficSummons summons){
        this.summons = summons;
    }

    @Override
    public void onClick(View v) {
        if(summons.progress.getVisibility() == View.VISIBLE)
            return;

        if (summons.page != 1){
            summons.page = 1;
            summons.showPage();
        }
    }

    final TrafficSummons summons;
}
