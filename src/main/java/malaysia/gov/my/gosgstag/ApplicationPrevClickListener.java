/*
 * Moves the application list back one page and asks the activity's loader to fetch it with the
 * same criteria as the forward button.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ApplicationPrevClickListener implements View.OnClickListener {
    final ApplicationMngtActivity activity;

    ApplicationPrevClickListener(ApplicationMngtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A visible progressView means a load is running, so clicks are ignored until it is
        // hidden.
        if (activity.progressView.getVisibility() == View.VISIBLE) {
            return;
        }

        // Page 1 is the floor: from page 2 the list drops to 1 and reloads, and from page 1
        // nothing happens.
        if (activity.currentPage - 1 >= 1) {
            activity.currentPage--;

            if (activity.loader != null) {
                activity.loader.searchPage(activity.progressView, activity.currentPage, activity.pageSize, activity.integCode, activity.statusCode, activity.getAppNumberOrNull(), activity.startDate, activity.minDate, activity.maxDate);
            }
        }
    }
}
