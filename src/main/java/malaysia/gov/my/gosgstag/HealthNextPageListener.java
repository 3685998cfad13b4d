/*
 * Moves HealthActivity forward one page on click and fetches it through healthRecordHelper with
 * pageSize.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class HealthNextPageListener implements View.OnClickListener {
    final HealthActivity activity;
    HealthNextPageListener(HealthActivity activity){this.activity = activity;}
    @Override
    public void onClick(View v) {
        // Clicks are dropped while progressView is visible.
        if (activity.progressView.getVisibility() == View.VISIBLE){
            return;
        }
        // Stops at totalPages: page 5 of 5 gives 6, which exceeds it. With totalPages 0, no click
        // ever advances.
        if (!(activity.currentPage +1 > activity.totalPages)){
            activity.currentPage++;
            if (activity.healthRecordHelper != null)
                activity.healthRecordHelper.fetchPage(activity.progressView, activity.currentPage, activity.pageSize);
        }
    }
}
