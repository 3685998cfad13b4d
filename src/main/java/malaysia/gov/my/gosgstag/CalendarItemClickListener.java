/*
 * When a suggestion is tapped, records its name and the matching agency id, writes the name into
 * the search box and reloads the calendar events.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.AdapterView;

class CalendarItemClickListener implements AdapterView.OnItemClickListener {
    final CalendarActivity activity;

    CalendarItemClickListener(CalendarActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedAgencyName = activity.suggestionAdapter.getItem(position);
        // The id is looked up by the name's position in suggestions, so agencyNames must stay
        // index-aligned with suggestions.
        activity.selectedAgencyId = activity.agencyNames.get(activity.suggestions.indexOf(activity.selectedAgencyName));
        activity.searchText.setText(activity.selectedAgencyName);
        activity.loadEvents();
    }
}
