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

        // Advances only while pages remain: on page 5 of 5 nothing happens. A searchType other
        // than 0, 1 or 2 increments the page but loads nothing.
        if (search.currentPage + 1 <= search.totalPages) {
            search.currentPage++;

            if (search.searchType == 0) { // keyword search
                search.loadKeywordPage(search.keywordInput.getText().toString(), search.progressView, true);
            }
            else if (search.searchType == 1) { // PPD
                search.loadPPDPage(search.progressView, true);
            } else if (search.searchType == 2) { // School level search
                search.loadPage(search.state, search.district, search.zone, search.category, search.keyword, search.level, search.progressView, true);
            }
        }
    }
}
