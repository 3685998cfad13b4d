/*
 * Advances an AgencyDirectory one page on click and reloads agencies for the current search text.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class AgencyNextPageListener implements View.OnClickListener {
    final AgencyDirectory directory;
    AgencyNextPageListener(AgencyDirectory directory){this.directory=directory;}
    @Override
    public void onClick(View v) {
        // Stops at totalPages: on page 3 of 3 the sum 4 exceeds it, so nothing loads.
        if (!(directory.currentPage +1> directory.totalPages)){
            directory.currentPage++;
            directory.loadAgencies(directory.searchText.getText().toString(), directory.progressView, true);
        }
    }
}
