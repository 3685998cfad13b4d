/*
 * Reacts to the school filter spinner. Picking a real value clears the text filter, restarts the
 * current search from page one and records the value's code in selectedFilterCode; picking the
 * placeholder only clears the code.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SchoolItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final SchoolSearch activity;

    SchoolItemSelectedListener(SchoolSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
        String selItem = activity.filterAdapter.getItem(i);
        // Cleared first so that the placeholder, or a pick made while a search is loading, leaves
        // no stale code.
        activity.selectedFilterCode = "";
        if (!selItem.equals(activity.getResources().getString(R.string.select_value))) {
            activity.needsReload = true;
            activity.filterEditText.setText("");
            // A search already in progress blocks a new one; the pick is then not applied and the
            // code stays empty, though needsReload is already set.
            if (activity.progressView.getVisibility() == View.VISIBLE) {
                return;
            }
            activity.currentPage = 1;
            // searchMode chooses the query: 0 searches by keyword, 1 searches all, and 2 uses the
            // six stored filters. Any other mode runs no search but still records the code.
            if (activity.searchMode == 0) activity.searchByKeyword(activity.searchEditText.getText().toString(), activity.progressView, true);
            else if (activity.searchMode == 1)
                activity.searchAll(activity.progressView, true);
            else if (activity.searchMode == 2) {
                activity.searchByFilters(activity.firstFilter, activity.secondFilter, activity.thirdFilter, activity.fourthFilter, activity.fifthFilter, activity.sixthFilter, activity.progressView, true);
            }
            activity.selectedFilterCode = activity.filterAdapter.getItemCode(i);
        }


        // Forces the shown selection's text to black; a missing or non-text child view is ignored.
        try {
            ((TextView)adapterView.getChildAt(0)).setTextColor(Color.BLACK);
        }
        catch(Exception ignored) {}
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        activity.selectedFilterCode = "";
    }
}
