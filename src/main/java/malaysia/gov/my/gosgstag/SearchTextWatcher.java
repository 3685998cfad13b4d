/*
 * Drives search suggestions from the search box. After each edit, text of three or more characters
 * runs a search on SearchTabsActivity, while shorter text empties the shared suggestion list.
 */
package malaysia.gov.my.gosgstag;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final SearchTabsActivity activity;

    SearchTextWatcher(SearchTabsActivity searchTabsActivity) {
        this.activity = searchTabsActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        //run query search here and set the adapter
        if (s.toString().length() > 2) {
            // For example, "abc" searches, while "ab" falls to the clearing branch.
            activity.runSearch(s.toString());
        } else {
            // The adapter stays null until the first suggestions arrive, so the list is cleared
            // and refreshed only once an adapter exists.
            if (activity.suggestionAdapter != null) {
                activity.suggestionList.clear();
                activity.suggestionAdapter.notifyDataSetChanged();
            }
        }
    }
}
