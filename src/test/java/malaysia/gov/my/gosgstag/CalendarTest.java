/*
 * Tests the events calendar screen, a pager of twelve month pages opened from the home grid, and
 * also its CalendarAdapter on its own. open connects, starts the screen from the fourth home
 * item's intent and waits for the current month's page. month finds pages by the tag the androidx
 * fragment pager adapters give them, and events reads the visible event rows of a page's list. The
 * last two helpers build a one-month CalendarAdapter with a single event and bind one day's cell.
 * That way marking can be checked for dates away from the server's data.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import malaysia.gov.my.gosgstag.APIDataResponse.models.Event;
import malaysia.gov.my.gosgstag.CustomCalendar.CalendarAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G4: the events calendar, from the home grid's fourth item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CalendarTest {

    private static CalendarActivity open() throws Exception {
        TestPortal.connect();
        Intent start = TestPortal.tapHomeItem(TestPortal.home(), 3);
        CalendarActivity c = Robolectric.buildActivity(CalendarActivity.class, start).setup().get();
        // Tests read the current month's page at once, so this waits for the pager adapter and
        // that page's view.
        TestPortal.await(() -> c.pagerAdapter != null && month(c, 0) != null);
        return c;
    }

    /** The page of the month this many months from now (the pager starts five months back). */
    private static View month(CalendarActivity c, int fromNow) {
        // Position is 5 plus the offset, so 0 is this month and -1 the month before at position 4.
        // A page the pager has not created yet gives null, which callers use as a wait condition.
        androidx.fragment.app.Fragment page = c.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + (5 + fromNow));
        return page == null ? null : page.getView();
    }

    private static String events(View month) {
        ListView list = month.findViewById(R.id.mlist);
        StringBuilder s = new StringBuilder();
        // Reads only rows the ListView has laid out as children and skips those whose item_lay is
        // hidden. Each visible row adds "day title; ", for example "3 Hari terbuka pasport; ".
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.item_lay);
            if (row.getVisibility() == View.VISIBLE)
                s.append(((TextView) row.findViewById(R.id.day_txt)).getText()).append(" ").append(((TextView) row.findViewById(R.id.act_title)).getText()).append("; ");
        }
        return s.toString();
    }

    @Test
    public void showsThisMonthsEventsOnTheGridAndAnEventsDetails() throws Exception {
        CalendarActivity c = open();
        // Twelve month tabs, with index 5 selected and titled with the current month's Malay name.
        assertEquals(12, c.tabLayout.getTabCount());
        assertEquals(5, c.tabLayout.getSelectedTabPosition());
        String[] months = c.getResources().getStringArray(R.array.material_calendar_months_array_ms);
        assertEquals(months[Calendar.getInstance().get(Calendar.MONTH)], c.pagerAdapter.getPageTitle(5));
        View month = month(c, 0);
        assertEquals("3 Hari terbuka pasport; 12-14 Klinik pengisian cukai; 20 Larian komuniti; ", events(month));
        assertEquals("18 Sesi maklumat visa; ", events(month(c, -1)));
        // a day inside an event is marked and tells how many events it has
        GridView grid = month.findViewById(R.id.calendarGridView);
        TextView day13 = null;
        // Walks the grid backwards and keeps a cell labelled 13 only below index 21, so a 13 among
        // later cells of the grid is not taken.
        for (int i = grid.getChildCount() - 1; i >= 0; i--) {
            TextView day = grid.getChildAt(i).findViewById(R.id.dayLabel);
            if (day.getText().toString().equals("13") && i < 21) day13 = day;
        }
        assertTrue(day13.isEnabled());
        day13.performClick();
        // The 13th falls inside the 12-14 event, so its cell is enabled and a tap toasts a count
        // of 1.
        assertEquals("1 " + c.getString(R.string.activities_day), ShadowToast.getTextOfLatestToast());
        ListView list = month.findViewById(R.id.mlist);
        // Tapping the first event row opens a details dialog filled from that event.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Hari terbuka pasport", ((EditText) dialog.findViewById(R.id.event_name)).getText().toString());
        assertEquals("Jabatan Imigresen", ((EditText) dialog.findViewById(R.id.event_agency)).getText().toString());
        assertEquals("https://immigration.example.gov/events", ((EditText) dialog.findViewById(R.id.event_org_website)).getText().toString());
        assertEquals("_", ((EditText) dialog.findViewById(R.id.event_org_fb)).getText().toString());
    }

    @Test
    public void anAgencyPickedFromTheSuggestionsFiltersTheEvents() throws Exception {
        CalendarActivity c = open();
        c.searchText.setText("imig");
        // Typing "imig" narrows the agency suggestions to exactly one.
        TestPortal.await(() -> c.suggestions.size() == 1);
        assertEquals("Jabatan Imigresen", c.suggestionAdapter.getItem(0));
        // Calls the listener directly, as a tap on the first suggestion would. This sets the
        // agency id, and the current month is then refiltered to that agency's single event.
        c.searchText.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("A1041", c.selectedAgencyId);
        TestPortal.await(() -> month(c, 0) != null && events(month(c, 0)).equals("3 Hari terbuka pasport; "));
        // clearing the text drops the suggestions and the chosen agency
        c.searchText.setText("");
        assertTrue(c.suggestions.isEmpty());
        assertEquals("", c.selectedAgencyId);
    }

    @Test
    public void aRefusedCallIsReported() throws Exception {
        GlobalClass app = TestPortal.connect();
        Intent start = TestPortal.tapHomeItem(TestPortal.home(), 3);
        // Points the stored server URL at a path the portal does not serve, then rebuilds the API
        // service before the screen starts, so its first call gets 404.
        app.getSharedPreferences("MySettingsPrefs", 0).edit().putString("server_url", TestPortal.server().baseUrl() + "gone/").commit();
        GlobalClass.initApiService();
        CalendarActivity c = Robolectric.buildActivity(CalendarActivity.class, start).setup().get();
        TestPortal.await(() -> "Error code: 404".equals(ShadowToast.getTextOfLatestToast()));
        // The failure leaves the pager adapter unset and the progress indicator hidden.
        assertNull(c.pagerAdapter);
        assertFalse(c.progressIndicator.isShown());
    }

    @Test
    public void monthPagesRestoredInANewProcessShowTheirEvents() throws Exception {
        TestPortal.connect();
        Intent start = TestPortal.tapHomeItem(TestPortal.home(), 3);
        ActivityController<CalendarActivity> before = Robolectric.buildActivity(CalendarActivity.class, start).setup();
        TestPortal.await(() -> month(before.get(), 0) != null);
        Bundle state = new Bundle();
        // Saves the screen's state into a bundle and then destroys the screen. setup(state) below
        // recreates the month pages from that bundle.
        before.saveInstanceState(state).pause().stop().destroy();
        // a new process starts with the screen's statics unset
        Field screen = CalendarActivity.class.getDeclaredField("appContext");
        screen.setAccessible(true);
        // A null receiver works here because appContext is a static field.
        screen.set(null, null);
        CalendarActivity c = Robolectric.buildActivity(CalendarActivity.class, start).setup(state).get();
        TestPortal.await(() -> c.pagerAdapter != null && month(c, 0) != null);
        // Restored pages must still list this month's three events.
        assertEquals("3 Hari terbuka pasport; 12-14 Klinik pengisian cukai; 20 Larian komuniti; ", events(month(c, 0)));
    }

    /** The day label of that date in a month grid, as the month page binds it. */
    private static TextView day(CalendarAdapter grid, Calendar date) {
        // Matches the cell whose date equals the given time to the millisecond, so the date passed
        // must carry the same time of day grid used. The match is bound into a throwaway GridView
        // parent, and null comes back when no cell matches.
        for (int i = 0; i < grid.getCount(); i++)
            if (grid.getItem(i).getTime() == date.getTimeInMillis())
                return grid.getView(i, null, new GridView(grid.getContext())).findViewById(R.id.dayLabel);
        return null;
    }

    private static CalendarAdapter grid(GlobalClass app, Calendar month, Event event) {
        ArrayList<Date> days = new ArrayList<>();
        // The clone keeps month's time of day for every date, which day relies on to match cells
        // exactly.
        Calendar day = (Calendar) month.clone();
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            days.add(day.getTime());
        }
        ArrayList<Event> events = new ArrayList<>();
        events.add(event);
        // Passes one date per day from the 1st to the last, for example 30 dates for April, plus
        // the month index and the single event; the last argument is null.
        return new CalendarAdapter(app, days, month.get(Calendar.MONTH), events, null);
    }

    @Test
    public void theGridMarksTheDaysOfAnEventOnlyAndTodaysEventsOpen() throws Exception {
        GlobalClass app = TestPortal.connect();
        // an event from the 20th to the 5th of the next month leaves the 5th of its first month unmarked
        Calendar month = Calendar.getInstance();
        // Hour 0, with minutes and seconds unchanged, two months ahead. from becomes the 20th at
        // that time, and to the 5th of the following month at 12:00.
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.add(Calendar.MONTH, 2);
        Calendar from = (Calendar) month.clone(), to = (Calendar) month.clone();
        from.set(Calendar.DAY_OF_MONTH, 20);
        to.add(Calendar.MONTH, 1);
        to.set(Calendar.DAY_OF_MONTH, 5);
        to.set(Calendar.HOUR_OF_DAY, 12);
        CalendarAdapter later = grid(app, month, new Event("" + from.getTimeInMillis(), "" + to.getTimeInMillis(), "Pameran"));
        month.set(Calendar.DAY_OF_MONTH, 5);
        // The 5th of the first month lies before the 20th, so its cell stays disabled even though
        // the event ends on a 5th. The 21st is inside the event and enabled.
        assertFalse(day(later, month).isEnabled());
        month.set(Calendar.DAY_OF_MONTH, 21);
        assertTrue(day(later, month).isEnabled());
        // an event today is opened from today's mark
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        // Today's event runs one hour, 3600000 ms, from today's grid time.
        CalendarAdapter now = grid(app, today, new Event("" + today.getTimeInMillis(), "" + (today.getTimeInMillis() + 3600000L), "Taklimat"));
        // performClick returns true only when a click listener ran, so today's cell has one, and
        // its toast counts one event.
        assertTrue(day(now, today).performClick());
        assertEquals("1 " + app.getString(R.string.activities_day), ShadowToast.getTextOfLatestToast());
    }
}
