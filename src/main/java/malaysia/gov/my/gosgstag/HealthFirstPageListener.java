/*
 * Jumps HealthActivity to page 1 on click and fetches it through healthRecordHelper with pageSize.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class HealthFirstPageListener implements View.OnClickListener {
    final HealthActivity activity;
    HealthFirstPageListener(HealthActivity activity){this.activity = activity;}
    @Override
    public void onClick(View v) {
        // Clicks are ignored while progressView is visible, so page changes cannot pile up.
        if (activity.progressView.getVisibility() == View.VISIBLE){
            return;
        }
        if (!(activity.currentPage==1 )){
            activity.currentPage=1;

            // Without a helper the page number still changes, but nothing is fetched.
            if (activity.healthRecordHelper != null)
                activity.healthRecordHelper.fetchPage(activity.progressView, activity.currentPage, activity.pageSize);
        }
    }
}
