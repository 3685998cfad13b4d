/*
 * Restarts the agency search on every text change. It resets paging to page 1, clears the isBusy
 * and isSearching flags and reloads with clearFirst true, so the new results replace the old list.
 */
package malaysia.gov.my.gosgstag;

import android.text.Editable;
import android.text.TextWatcher;

class AgencySearchWatcher implements TextWatcher {
    final AgencyDirectory directory;

    AgencySearchWatcher(AgencyDirectory directory) { this.directory = directory; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            directory.currentPage = 1;
            directory.isBusy = false;
            directory.isSearching = false;
            directory.loadAgencies(s.toString(), directory.progressView, true);
        } else {
            directory.currentPage = 1;
            directory.isBusy = false;
            directory.isSearching = false;
            // An emptied field reloads with an empty query rather than keeping the previous
            // results.
            directory.loadAgencies("", directory.progressView, true);
        }
    }

    @Override public void afterTextChanged(Editable s) { }
}
