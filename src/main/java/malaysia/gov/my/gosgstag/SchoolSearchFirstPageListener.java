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

        // Already on page 1 means no reload. Otherwise the load repeats the current searchType: 0
        // keyword text, 1 PPD, 2 the level filters.
        if (search.currentPage != 1) {
            search.currentPage = 1;

            if (search.searchType == 0) { // keyword search
                search.loadKeywordPage(search.keywordInput.getText().toString(), search.progressView, true);
            }
            else if (search.searchType == 1) { // PPD
                search.loadPPDPage(search.progressView, true);
            } else if (search.searchType == 2) {// School level search
                search.loadPage(search.state, search.district, search.zone, search.category, search.keyword, search.level, search.progressView, true);
            }
        }
    }
}
