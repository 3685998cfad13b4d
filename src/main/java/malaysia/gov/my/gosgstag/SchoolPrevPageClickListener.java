package malaysia.gov.my.gosgstag;

import android.view.View;

/**
 * Goes back one page of school results.
 */
class SchoolPrevPageClickListener implements View.OnClickListener {
    final SchoolSearch activity;

    SchoolPrevPageClickListener(SchoolSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while a search is running, so page changes do not overlap.
        if (activity.progressView.getVisibility() == View.VISIBLE) {
            return;
        }

        // The page never drops below 1.
        if ((activity.currentPage - 1) >= 1) {
            activity.currentPage --;
            if (activity.searchMode == 0) activity.onSearchButtonClick(activity.searchEdit.getText().toString(), activity.progressView, true);
            else if (activity.searchMode == 1) activity.onSearchButtonClick(activity.progressView, true);
            else if (activity.searchMode == 2) activity.onSearchButtonClick(activity.advFirstFilter, activity.advSecondFilter, activity.advThirdFilter, activity.advFourthFilter, activity.advFifthFilter, activity.advSixthFilter, activity.progressView, true);

        }
    }
}
