package malaysia.gov.my.gosgstag;

import android.view.View;

class SchoolSearchFirstPageListener implements View.OnClickListener {
    final SchoolSearch search;

    SchoolSearchFirstPageListener(SchoolSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        // A visible progress view means a load is running; the click is dropped to avoid a
        // duplicate request.
        if (search.progressView.getVisibility() == View.VISIBLE) {
            return;
        }

        // Already on page 1 means no reload. Otherwise the load repeats the current searchMode: 0
        // keyword text, 1 location, 2 the level filters.
        if (search.currentPage != 1) {
            search.currentPage = 1;

            if (search.searchMode == 0) { // keyword search
                search.searchByKeyword(search.searchEditText.getText().toString(), search.progressView, true);
            }
            else if (search.searchMode == 1) { // location
                search.searchAll(search.progressView, true);
            } else if (search.searchMode == 2) {// School level search
                search.searchByFilters(search.firstFilter, search.secondFilter, search.thirdFilter, search.fourthFilter, search.fifthFilter, search.sixthFilter, search.progressView, true);
            }
        }
    }
}
