package malaysia.gov.my.gosgstag;

import android.view.View;

/**
 * Moves HealthActivity back one page on click and fetches it through healthRecordHelper.
 */
class HealthPrevPageListener implements View.OnClickListener {
    final HealthActivity activity;
    HealthPrevPageListener(HealthActivity activity){this.activity = activity;}
    @Override
    public void onClick(View v) {
        // Clicks are dropped while progressView is visible.
        if (activity.progressView.getVisibility() == View.VISIBLE){
            return;
        }
        // Page 1 is the floor: from page 1 the result 0 fails, from page 3 it fetches page 2.
        if ((activity.currentPage -1 >=1)){
            activity.currentPage--;
            if (activity.healthRecordHelper != null)
                activity.healthRecordHelper.fetchPage(activity.progressView,activity.currentPage,activity.pageSize);
        }
    }
}
