/*
 * Reacts to a checkbox on AgencyOnlineSearch. Checking it clears the download filter and reloads
 * agencies from page 1; unchecking reloads results unless filter is "true".
 */
package malaysia.gov.my.gosgstag;

import android.widget.CompoundButton;

class AgencyOnlineSearchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AgencyOnlineSearch activity;

    AgencyOnlineSearchCheckListener(AgencyOnlineSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.filter = "false";
            activity.downloadCheckBox.setChecked(false);
            // Paging and both loading flags are reset before the reload calls below, so they run
            // against page 1.
            activity.currentPage = 1;
            activity.loadingPage = false;
            activity.loadingLetters = false;
            // SHOWALL and KEYWORD modes rerun the search with the typed text, while any other mode
            // loads the agency list directly. Letters are reloaded in every mode except KEYWORD.
            if (activity.searchMode.equals("SHOWALL") || activity.searchMode.equals("KEYWORD")) {
                activity.searchAgencies(activity.searchEditText.getText().toString(), activity.progressView, true);
            } else {
                activity.loadAgencies(activity.progressView, true);
            }
            if (!activity.searchMode.equals("KEYWORD")) {
                activity.loadLetters(true);
            }
        } else {
            if (!activity.filter.equals("true")) {
                activity.reloadResults(false);
            }
        }
    }
}
