/*
 * Jumps an AgencyDirectory back to page 1 on click and reloads agencies for the current search
 * text; a click while already on page 1 does nothing.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class AgencyFirstPageListener implements View.OnClickListener {
    final AgencyDirectory directory;
    AgencyFirstPageListener(AgencyDirectory directory){this.directory=directory;}
    @Override
    public void onClick(View v) {
        if (!(directory.currentPage==1 )){
            directory.currentPage=1;
            directory.loadAgencies(directory.searchText.getText().toString(), directory.progressView, true);
        }
    }
}
