/*
 * Switches the agency search screen between its three filter modes when a popup item is picked.
 * Each branch sets searchMode, toggles the keyword and spinner layouts, unchecks both filter
 * checkboxes and clears the search text. It then starts a fresh load through the screen's own
 * methods.
 */
package malaysia.gov.my.gosgstag;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

class AgencyFilterMenuListener implements PopupMenu.OnMenuItemClickListener {
    AgencyFilterMenuListener(AgencyFilterClickListener owner){
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Agency mode shows the spinner and reloads the letters without restoring the earlier
            // selection. It then loads agencies with the progress view.
            case R.id.action_agency:
                owner.search.keywordLayout.setVisibility(View.GONE);
                owner.search.spinnerLayout.setVisibility(View.VISIBLE);

                owner.search.searchMode = "AGENCY";
                owner.search.downloadCheckBox.setChecked(false);
                owner.search.serviceCheckBox.setChecked(false);
                owner.search.loadLetters(false);

                owner.search.searchEditText.setText("");
                owner.search.loadAgencies(owner.search.progressView, true);
                return true;
            // Show-all mode uses the same layout and resets as agency mode, but it ends with an
            // empty-text agency search instead of loading agencies.
            case R.id.action_all:
                owner.search.keywordLayout.setVisibility(View.GONE);
                owner.search.spinnerLayout.setVisibility(View.VISIBLE);

                owner.search.searchMode = "SHOWALL";
                owner.search.downloadCheckBox.setChecked(false);
                owner.search.serviceCheckBox.setChecked(false);
                owner.search.loadLetters(false);
                owner.search.searchEditText.setText("");
                owner.search.searchAgencies("", owner.search.progressView, true);
                return true;
            // Keyword mode shows the text box, hides the spinner and clears letter and agencyName
            // itself instead of reloading the letters.
            case R.id.action_keyword:
                owner.search.keywordLayout.setVisibility(View.VISIBLE);
                owner.search.spinnerLayout.setVisibility(View.GONE);

                owner.search.searchMode = "KEYWORD";
                owner.search.letter = "";
                owner.search.downloadCheckBox.setChecked(false);
                owner.search.serviceCheckBox.setChecked(false);

                owner.search.agencyName = "";
                owner.search.searchEditText.setText("");
                owner.search.searchAgencies("", owner.search.progressView, true);
                return true;
        }

        // Unknown item ids also return true, so every click is reported as handled.
        return true;
    }
    final AgencyFilterClickListener owner;
}
