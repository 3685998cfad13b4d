/*
 * Jumps HealthActivity to its last page on click and fetches it through healthRecordHelper.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class HealthLastPageListener implements View.OnClickListener {
    final HealthActivity activity;
    HealthLastPageListener(HealthActivity activity){this.activity = activity;}
    @Override
    public void onClick(View v) {
        // Clicks are dropped while progressView is visible.
        if (activity.progressView.getVisibility() == View.VISIBLE){
            return;
        }
        // No move when totalPages is zero or less, or already reached; e.g. page 2 of 5 becomes
        // page 5.
        if (!(activity.totalPages<=0 || activity.currentPage==activity.totalPages)){
            activity.currentPage=activity.totalPages;

            // Without a helper only the page number changes.
            if (activity.healthRecordHelper!= null)
                activity.healthRecordHelper.fetchPage(activity.progressView,activity.currentPage,activity.pageSize);
        }
    }
}
