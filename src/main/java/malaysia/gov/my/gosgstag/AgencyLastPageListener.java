/*
 * Jumps an AgencyDirectory to its last page on click and reloads agencies for the current search
 * text.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class AgencyLastPageListener implements View.OnClickListener {
    final AgencyDirectory directory;
    AgencyLastPageListener(AgencyDirectory directory){this.directory=directory;}
    @Override
    public void onClick(View v) {
        // No move when totalPages is zero or less, or when already on it; e.g. totalPages 4 and
        // currentPage 2 moves to page 4.
        if (!(directory.totalPages<=0 || directory.currentPage==directory.totalPages)){
            directory.currentPage=directory.totalPages;
            directory.loadAgencies(directory.searchText.getText().toString(), directory.progressView, true);
        }
    }
}
