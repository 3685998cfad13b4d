/*
 * Moves the school results back one page by repeating the current search mode with a lower page
 * number.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class SchoolPrevPageClickListener implements View.OnClickListener {
    final SchoolSearch activity;

    SchoolPrevPageClickListener(SchoolSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks while a search is running are ignored, so page changes cannot pile up.
        if (activity.progressView.getVisibility() == View.VISIBLE) {
            return;
        }

        // Only pages above 1 go back: on page 3 the click loads page 2, while on page 1 nothing
        // happens.
        if ((activity.currentPage - 1) >= 1) {
            activity.currentPage --;
            if (activity.searchMode == 0) activity.searchByKeyword(activity.searchEditText.getText().toString(), activity.progressView, true);
            else if (activity.searchMode == 1) activity.searchAll(activity.progressView, true);
            else if (activity.searchMode == 2) activity.searchByFilters(activity.firstFilter, activity.secondFilter, activity.thirdFilter, activity.fourthFilter, activity.fifthFilter, activity.sixthFilter, activity.progressView, true);

        }
    }
}
