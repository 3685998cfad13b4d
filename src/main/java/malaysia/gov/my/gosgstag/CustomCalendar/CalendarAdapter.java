/*
 * Fills a month grid with one cell per Date, showing the day number and a background that marks
 * days outside the month, today, and days with events. getView turns each Date into a Calendar and
 * hands it to styleDay. styleDay asks eventsOn for the events touching that day and, when there
 * are any, attaches a DayClickListener holding them in sorted order. The listener calls back into
 * indexOfEvent, which searches the ListView's ActivityAdapter so a tap can scroll that list to the
 * day's first event.
 */
package malaysia.gov.my.gosgstag.CustomCalendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Event;
import malaysia.gov.my.gosgstag.Adapters.ActivityAdapter;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

public class CalendarAdapter  extends ArrayAdapter<Date> {
    /**
     * Captured once when the adapter is built, so the today highlight reflects the construction
     * day, not the moment each cell is drawn.
     */
    private Calendar today = Calendar.getInstance();
    /**
     * A Calendar.MONTH value, which counts from 0 for January; cells whose month differs are drawn
     * as days of a neighbouring month.
     */
    private int month;
    private LayoutInflater inflater;
    /**
     * The full event list; eventsOn scans all of it for every cell drawn.
     */
    private ArrayList<Event> events;
    /**
     * Package-visible because DayClickListener reads it; when null, a tap only shows the toast.
     */
    ListView listView;
    private Context context;

    public CalendarAdapter(Context context, ArrayList<Date> days,
                           int month, ArrayList<Event> events, ListView lv) {
        super(context, R.layout.calendar_view_day, days);
        this.month = month;
        this.inflater = LayoutInflater.from(context);
        this.events = events;
        this.listView = lv;
        this.context = context;
    }

    private boolean isInMonth(Calendar cal) {
        // Only the month field is compared, so a Date in the same month of another year also
        // counts as in-month.
        return cal.get(Calendar.MONTH) == this.month;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView dayView;
        LinearLayout dayLayout;
        Calendar cal;

        // inflate item if it does not exist yet
        if (view == null)
            view = inflater.inflate(R.layout.calendar_view_day, parent, false);

        dayView = (TextView)view.findViewById(R.id.dayLabel);
        dayLayout = (LinearLayout)view.findViewById(R.id.day_lay);

        // A fresh Calendar per cell, filled from the Date at this grid position.
        cal = new GregorianCalendar();
        cal.setTime(getItem(position));
        // Every branch of styleDay sets typeface, text colour, background and enabled state, so a
        // recycled view carries no look over from the day it showed before.
        styleDay(dayView, dayLayout, cal);
        dayView.setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));

        return view;
    }

    // Define style of Particular Day Box
    private void styleDay(TextView tv, LinearLayout ll, Calendar cal) {
        ArrayList<Event> onEvents;
        Typeface tf;

        // Branch order matters: a day outside the month is greyed even if it is today or has
        // events, and today's green style wins over the red event style.
        if (!isInMonth(cal)) {
            tf = ((GlobalClass)this.context.getApplicationContext()).getTypeface();
            tv.setTypeface(Typeface.create(tf, Typeface.NORMAL));
            tv.setTextColor(getContext().getResources().getColor(R.color.nextMonthDayColor));
            ll.setBackgroundResource(R.drawable.background_transparent);
            tv.setEnabled(false);
        } else if (today.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == cal.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
            // this is today
            tf = ((GlobalClass)this.context.getApplicationContext()).getTypeface();
            tv.setTypeface(Typeface.create(tf, Typeface.BOLD));
            tv.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            ll.setBackgroundResource(R.drawable.green_bg);
            // Today's own events open from its label, as on any other day.
            onEvents = eventsOn(cal);
            // Sorting uses Event's natural order; the first element after sorting is the one
            // DayClickListener scrolls the list to.
            Collections.sort(onEvents);
            tv.setEnabled(onEvents.size() > 0);
            if(onEvents.size() > 0)
                tv.setOnClickListener(new DayClickListener(this, onEvents));
        } else {
            onEvents = eventsOn(cal);
            Collections.sort(onEvents);
            if(onEvents.size() > 0) {
                // this day has some activity
                tf = ((GlobalClass)this.context.getApplicationContext()).getTypeface();
                tv.setTypeface(Typeface.create(tf, Typeface.NORMAL));
                tv.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                ll.setBackgroundResource(R.drawable.red_bg);
                tv.setEnabled(true);
                // add click listener to the day text, to show its events
                tv.setOnClickListener(new DayClickListener(this, onEvents));
            } else {
                // this day does not have any events
                tf = ((GlobalClass)this.context.getApplicationContext()).getTypeface();
                tv.setTypeface(Typeface.create(tf, Typeface.NORMAL));
                tv.setTextColor(getContext().getResources().getColor(R.color.currentMonthDayColor));
                ll.setBackgroundResource(R.drawable.background_transparent);
                tv.setEnabled(false);
            }
        }
    }

    // Get the index for particular event
    int indexOfEvent(Event ev) {
        // Returns the position of the first list row whose id equals ev's id, or -1 when none
        // matches; any exception, such as a null adapter, an adapter that is not an
        // ActivityAdapter or a null id, also yields -1.
        int index = -1;
        try {
            for(int i = 0; i < ((ActivityAdapter)listView.getAdapter()).getCount(); i++){
                if(((ActivityAdapter)listView.getAdapter()).getItem(i).getId().equals(ev.getId())){
                    index = i;
                    break;
                }
            }
        } catch (Exception e) {
            index = -1;
        }
        return index;
    }

    // Get all events on this day (in calendar)
    private ArrayList<Event> eventsOn(Calendar date) {
        ArrayList<Event> onEvents;
        Event event;

        onEvents = new ArrayList<Event>();

        for(int i=0; i< events.size(); i++) {
            // An event whose dates throw, for instance a null start or end, is skipped and the
            // scan goes on.
            try {
                event = events.get(i);
                // The grid day matches the event's start or end date in year, month and day.
                if((date.get(Calendar.YEAR) == event.getStartDate().get(Calendar.YEAR) && date.get(Calendar.DAY_OF_YEAR) == event.getStartDate().get(Calendar.DAY_OF_YEAR)) ||
                        (date.get(Calendar.YEAR) == event.getEndDate().get(Calendar.YEAR) && date.get(Calendar.DAY_OF_YEAR) == event.getEndDate().get(Calendar.DAY_OF_YEAR))) {
                    // The contains check keeps an event that passes both tests from being listed
                    // twice.
                    if(!onEvents.contains(event)) {
                        onEvents.add(event);
                    }
                }
                // Catches days strictly between the start and end instants; for an event from 3
                // March 09:00 to 5 March 17:00, a 4 March cell at any time of day passes here,
                // while the 3rd and 5th are caught by the date test above.
                if(date.after(event.getStartDate()) && date.before(event.getEndDate())) {
                    if(!onEvents.contains(event)) {
                        onEvents.add(event);
                    }
                }
            } catch (Exception ex) {}
        } // end for-loop
        return onEvents;
    }
}
