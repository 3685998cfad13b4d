/*
 * Drives live suggestions as the search text changes: a remote lookup for longer text and an
 * emptied suggestion list for short text.
 */
package malaysia.gov.my.gosgstag.forms;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final SearchFragment owner;

    SearchTextWatcher(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Three or more characters query remotely, e.g. 'abc' searches while 'ab' clears the list;
        // the clear runs only once the suggestion adapter exists.
        if (s.toString().length() > 2) {
            owner.searchRemote(s.toString());
        } else if(owner.suggestionAdapter != null) {
            owner.recentSearches.clear();
            owner.suggestionAdapter.notifyDataSetChanged();
        }
    }
}
