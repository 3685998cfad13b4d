/*
 * Reacts after each edit of the calendar agency field. Any non-empty text starts an agency search,
 * while an empty field clears the suggestions and the selected agency name and id.
 */
package malaysia.gov.my.gosgstag;

import android.text.Editable;
import android.text.TextWatcher;

class CalendarSearchWatcher implements TextWatcher {
    final CalendarActivity activity;

    CalendarSearchWatcher(CalendarActivity activity) { this.activity = activity; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() >= 1) {
            activity.searchAgency(s.toString());
        } else if (activity.suggestionAdapter != null) {
            activity.suggestions.clear();
            activity.selectedAgencyName = "";
            activity.selectedAgencyId = "";
            activity.suggestionAdapter.notifyDataSetChanged();
        }
    }
}
