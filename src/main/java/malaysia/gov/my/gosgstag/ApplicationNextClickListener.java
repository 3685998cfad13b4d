/*
 * Moves the application list forward one page and asks the activity's loader to fetch it with the
 * current filters, status, app number and date range.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ApplicationNextClickListener implements View.OnClickListener {
    final ApplicationMngtActivity activity;

    ApplicationNextClickListener(ApplicationMngtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A visible progressView means a load is running, so clicks are ignored until it is
        // hidden.
        if (activity.progressView.getVisibility() == View.VISIBLE) {
            return;
        }

        // On the last page, for example 4 of 4, nothing changes. If loader is null, the counter
        // still increments but nothing is fetched.
        if (activity.currentPage + 1 <= activity.totalPages) {
            activity.currentPage++;

            if (activity.loader != null) {
                activity.loader.searchPage(activity.progressView, activity.currentPage, activity.pageSize, activity.integCode, activity.statusCode, activity.getAppNumberOrNull(), activity.startDate, activity.minDate, activity.maxDate);
            }
        }
    }
}
