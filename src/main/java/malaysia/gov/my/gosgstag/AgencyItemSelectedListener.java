/*
 * Reacts to a spinner selection by copying the chosen agency name and code into the shared
 * AgencyOnlineSearch state and resetting paging and filters when the code really changes. It then
 * reloads the list, by keyword search in SHOWALL mode and by code otherwise.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AgencyItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final AgencyOnlineSearch search;

    AgencyItemSelectedListener(AgencyOnlineSearch agencyOnlineSearch) {
        this.search = agencyOnlineSearch;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // On selecting a spinner item
        search.agencyName = search.adapter.getItem(pos);
        // A search is pending only when the new code is non-empty and differs from the stored
        // letter, so picking the same item again keeps the current page and filters.
        search.searchPending = (!search.adapter.getCodeAt(pos).equals("") && !search.letter.equals(search.adapter.getCodeAt(pos))) ? true : false;
        // Stored after the comparison above; assigning it first would make the codes always
        // compare equal.
        search.letter = search.adapter.getCodeAt(pos);

        if (search.searchPending) {
            search.filter = "";
            search.currentPage = 1;
            search.loadingPage = false;
            search.serviceCheckBox.setChecked(false);
            search.downloadCheckBox.setChecked(false);
            search.loadingLetters = false;
        }

        if (search.searchMode.equals("SHOWALL")) {
            search.searchAgencies("", search.progressView, true);
        } else {
            search.loadAgencies(search.progressView, true);
        }

        //Change the color of the spinner text to black
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    /**
     * Clearing both values means later loads run with no agency selected.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        search.agencyName = "";
        search.letter = "";
    }
}
