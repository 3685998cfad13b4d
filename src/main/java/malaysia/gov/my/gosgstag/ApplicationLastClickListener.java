/*
 * Jumps the application list to its last page on click, running the page search again with the
 * screen's current filters.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ApplicationLastClickListener implements View.OnClickListener {
    final ApplicationMngtActivity activity;

    ApplicationLastClickListener(ApplicationMngtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while a load is in progress.
        if(activity.progressView.getVisibility() == View.VISIBLE) {
            return;
        }
        // With no pages, or already on the last one, nothing reloads; for example, page 2 of 5
        // jumps to 5.
        if(activity.totalPages > 0) {
            if (activity.currentPage != activity.totalPages) {
                activity.currentPage = activity.totalPages;
                if(activity.loader!=null) {
                    activity.loader.searchPage(activity.progressView, activity.currentPage, activity.pageSize, activity.integCode, activity.statusCode, activity.getAppNumberOrNull(), activity.startDate, activity.minDate, activity.maxDate);
                }
            }
        }
    }
}
