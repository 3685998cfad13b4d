/*
 * Restarts an AgencyOnlineSearch from page 1 when tapped, but only if it is on another page; in
 * SHOWALL or KEYWORD mode it re-runs the text search, otherwise it reloads the agency list,
 * clearing earlier results either way.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class AgencySearchClickListener implements View.OnClickListener {

    final AgencyOnlineSearch searchActivity;

    AgencySearchClickListener(AgencyOnlineSearch search) {
        this.searchActivity = search;
    }

    @Override
    public void onClick(View v) {
        if (searchActivity.currentPage != 1) {
            searchActivity.currentPage = 1;
            if (searchActivity.searchMode.equals("SHOWALL") || searchActivity.searchMode.equals("KEYWORD")) {
                searchActivity.searchAgencies(searchActivity.searchEditText.getText().toString(), searchActivity.progressView, true);
            } else {
                searchActivity.loadAgencies(searchActivity.progressView, true);
            }
        }
    }
}
