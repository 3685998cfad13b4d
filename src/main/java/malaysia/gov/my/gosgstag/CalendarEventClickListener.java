/*
 * Opens the month fragment's event dialog for the tapped row of the calendar event list, looking
 * the event up in the adapter by the clicked position, so the adapter's data must match what is on
 * screen.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.AdapterView;

import malaysia.gov.my.gosgstag.Adapters.ActivityAdapter;

class CalendarEventClickListener implements AdapterView.OnItemClickListener{
    final CalendarActivity.MonthFragment activity;
    final ActivityAdapter adapter;

    CalendarEventClickListener(CalendarActivity.MonthFragment activity, ActivityAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int section, long id) {
        activity.showEventDialog(adapter.getItem(section));
    }
}
