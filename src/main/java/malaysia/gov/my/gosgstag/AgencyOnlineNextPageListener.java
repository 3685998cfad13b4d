/*
 * Moves the agency online search forward one page on click, reloading by keyword search or by
 * agency listing depending on the current search mode.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class AgencyOnlineNextPageListener implements View.OnClickListener {
    final AgencyOnlineSearch search;

    AgencyOnlineNextPageListener(AgencyOnlineSearch agencyOnlineSearch) {
        this.search = agencyOnlineSearch;
    }

    @Override
    public void onClick(View v) {
        // On the last page the click does nothing; for example, page 3 of 3 stays put.
        if (search.currentPage + 1 <= search.totalPages) {
            search.currentPage = search.currentPage + 1;
            if (search.searchMode.equals("SHOWALL") || search.searchMode.equals("KEYWORD"))
                search.searchAgencies(search.searchEditText.getText().toString(), search.progressView, true);
            else
                search.loadAgencies(search.progressView, true);
        }
    }
}
