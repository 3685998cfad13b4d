/*
 * Click handler that jumps the agency search to its last page and reloads it through the same
 * endpoint choice the activity uses.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class LastPageClickListener implements View.OnClickListener {

    final AgencyOnlineSearch searchScreen;

    LastPageClickListener(AgencyOnlineSearch searchScreen){
        this.searchScreen = searchScreen;
    }

    @Override
    public void onClick(View view) {
        // With totalPages 5 and currentPage 2 it moves to page 5. Nothing happens when the count
        // is unknown (-1) or the last page is already showing.
        if(searchScreen.totalPages>0 && searchScreen.currentPage != searchScreen.totalPages){
            searchScreen.currentPage = searchScreen.totalPages;
            // "SHOWALL" and "KEYWORD" re-run the search with the current box text; other modes
            // load by agency.
            if(searchScreen.searchMode.equals("SHOWALL") || searchScreen.searchMode.equals("KEYWORD")){
                searchScreen.searchAgencies(searchScreen.searchEditText.getText().toString(), searchScreen.progressView, true);
            }else{
                searchScreen.loadAgencies(searchScreen.progressView, true);
            }

        }
    }

}
