/*
 * Moves an AgencyDirectory back one page on click and reloads agencies for the current search
 * text.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class AgencyPrevPageListener implements View.OnClickListener {
    final AgencyDirectory directory;
    AgencyPrevPageListener(AgencyDirectory directory){this.directory=directory;}
    @Override
    public void onClick(View v) {
        // Page 1 is the floor: from page 1 the result 0 fails, from page 3 it loads page 2.
        if ((directory.currentPage -1 >=1)){
            directory.currentPage--;
            directory.loadAgencies(directory.searchText.getText().toString(), directory.progressView, true);
        }
    }
}
