package malaysia.gov.my.gosgstag;

import android.view.View;

class SchoolSearchNextPageListener implements View.OnClickListener {
    final SchoolSearch search;

    SchoolSearchNextPageListener(SchoolSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {

        // A visible progress view is treated as a load in progress, so the click is dropped and no
        // page is requested twice.
        if (search.progressView.getVisibility() == View.VISIBLE) {
            return;
        }

        // Advances only while pages remain: on page 5 of 5 nothing happens. A searchMode other
        // than 0, 1 or 2 increments the page but loads nothing.
        if (search.currentPage + 1 <= search.totalPages) {
            search.currentPage++;

            if (search.searchMode == 0) { // keyword search
                search.searchByKeyword(search.searchEditText.getText().toString(), search.progressView, true);
            }
            else if (search.searchMode == 1) { // location
                search.searchAll(search.progressView, true);
            } else if (search.searchMode == 2) { // School level search
                search.searchByFilters(search.firstFilter, search.secondFilter, search.thirdFilter, search.fourthFilter, search.fifthFilter, search.sixthFilter, search.progressView, true);
            }
        }
    }
}
