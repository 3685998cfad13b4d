/*
 * Click handler for the first-page button on the application management screen: it jumps to page 1
 * and reruns the search with the activity's current filters.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class FirstPageClickListener implements View.OnClickListener {
    final ApplicationMngtActivity activity;

    FirstPageClickListener(ApplicationMngtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the progress view is visible, so requests cannot stack; if
        // already on page 1, nothing is done.
        if(activity.progressView.getVisibility() == View.VISIBLE) {
            return;
        }
        if(activity.currentPage != 1) {
            activity.currentPage = 1;
            if(activity.loader!=null) {
                activity.loader.searchPage(activity.progressView, activity.currentPage, activity.pageSize, activity.integCode, activity.statusCode, activity.getAppNumberOrNull(), activity.startDate, activity.minDate, activity.maxDate);
            }
        }
    }
}
