/*
 * Steps the shared AgencyOnlineSearch back one page and reloads it, using the search box text in
 * SHOWALL and KEYWORD modes and a code-based load in any other mode.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class AgencyPreviousPageListener implements View.OnClickListener {
    final AgencyOnlineSearch search;

    AgencyPreviousPageListener(AgencyOnlineSearch agencyOnlineSearch) {
        this.search = agencyOnlineSearch;
    }

    @Override
    public void onClick(View v) {
        // On page 1 the click does nothing, so the page never drops below 1.
        if (search.currentPage - 1 >= 1) {
            search.currentPage = search.currentPage - 1;
            if (search.searchMode.equals("SHOWALL") || search.searchMode.equals("KEYWORD"))
                search.searchAgencies(search.searchEditText.getText().toString(), search.progressView, true);
            else
                search.loadAgencies(search.progressView, true);
        }
    }
}
