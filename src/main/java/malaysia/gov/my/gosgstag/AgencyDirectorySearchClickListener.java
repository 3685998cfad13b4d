/*
 * Starts a fresh agency directory search on click: it resets paging to page 1 and clears the busy
 * and searching flags before loading, then hides the keyboard.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class AgencyDirectorySearchClickListener implements View.OnClickListener {
    final AgencyDirectory activity;

    AgencyDirectorySearchClickListener(AgencyDirectory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentPage = 1;
        activity.isBusy = false;
        activity.isSearching = false;
        activity.loadAgencies(activity.searchText.getText().toString(), activity.progressView, true);
        activity.hideKeyboard();
    }
}
