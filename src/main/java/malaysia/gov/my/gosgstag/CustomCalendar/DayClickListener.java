/*
 * Handles a tap on a calendar day that has events: it toasts how many events fall on the day and,
 * when the adapter has a ListView, scrolls that list to the day's first event as found by
 * CalendarAdapter.indexOfEvent.
 */
package malaysia.gov.my.gosgstag.CustomCalendar;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Event;
import malaysia.gov.my.gosgstag.R;

class DayClickListener implements View.OnClickListener {
    final CalendarAdapter adapter;
    final ArrayList events;
    DayClickListener(CalendarAdapter ca, ArrayList ev) {
        adapter = ca;
        events = ev;
    }
    @Override
    public void onClick(View v) {
        // For three events the text is "3 " followed by the activities_day string.
        String str = String.valueOf(events.size()) + " "
                + adapter.getContext().getResources().getString(R.string.activities_day);
        Toast.makeText(adapter.getContext(), str, Toast.LENGTH_SHORT).show();
        if(adapter.listView != null) {
            int index;
            // The list is never empty here, since styleDay attaches this listener only after
            // finding at least one event.
            index = adapter.indexOfEvent((Event)events.get(0));
            if(index != -1) {
                adapter.listView.setSelection(index);
            }
        }
    }
}
