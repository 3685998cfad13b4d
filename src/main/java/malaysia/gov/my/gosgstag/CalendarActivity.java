/*
 * Shows events month by month in pages, with a search box for choosing an agency. loadEvents asks
 * the API for calendar events for the current language and selected agency id, and callbacks
 * handle the results. Each MonthFragment page reads the shared static events list each time it
 * resumes. It keeps the events that start in its month, sorts them into its list and builds a
 * six-week grid for that month. searchAgency looks up agencies by name through a separate callback
 * that serves the autocomplete search box.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import malaysia.gov.my.gosgstag.APIDataResponse.AgencyOnlineByAgencyResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.Event;
import malaysia.gov.my.gosgstag.Adapters.ActivityAdapter;
import malaysia.gov.my.gosgstag.CustomCalendar.CalendarAdapter;
import malaysia.gov.my.gosgstag.CustomCalendar.CalendarGridView;

public class CalendarActivity extends ThemedActivity {
    private View searchButton;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Shared by every month page; each resume re-filters it, so a page shows whatever the list
     * holds at that moment. Every event must have a start date, since filtering reads it without a
     * null check.
     */
    static ArrayList<Event> events = new ArrayList<>();
    /**
     * Set when the pager adapter is built. MonthFragment uses its own activity instead, since a
     * page restored by the system resumes before the adapter is built again.
     */
    private static Context appContext;
    private static Activity activityRef;
    /**
     * Backed by the suggestions list, so the dropdown shows whatever that list holds.
     */
    ArrayAdapter<String> suggestionAdapter;
    AutoCompleteTextView searchText;
    AVLoadingIndicatorView progressIndicator;
    ArrayList<String> suggestions = new ArrayList<>();
    ArrayList<String> agencyNames = new ArrayList<>();

    /**
     * The id is sent with every loadEvents request.
     */
    String selectedAgencyName = "";
    String selectedAgencyId = "";

    MonthPagerAdapter pagerAdapter;
    /**
     * Supplies twelve consecutive month pages with parallel title, month and year lists indexed by
     * page position.
     */
    public class MonthPagerAdapter extends FragmentPagerAdapter {

        private Calendar calendar;
        ArrayList<String> monthTitles;
        ArrayList<Integer> monthNumbers;
        ArrayList<Integer> yearNumbers;

        public MonthPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
            appContext = CalendarActivity.this;
            activityRef = CalendarActivity.this;

            String[] strMonths;
            // Language 1 uses the material_calendar_months_array titles; any other value uses the
            // _ms array.
            if (((GlobalClass)getApplicationContext()).getLanguage() == 1)
                strMonths = getResources().getStringArray(R.array.material_calendar_months_array);
            else
                strMonths = getResources().getStringArray(R.array.material_calendar_months_array_ms);

            monthTitles = new ArrayList<>();
            monthNumbers = new ArrayList<>();
            yearNumbers = new ArrayList<>();

            // Twelve months, starting five months before the current one
            int counter = -5;
            // Each pass offsets a fresh current date by counter months, running -5 to +6. In June
            // (MONTH 5) this gives January through December; in March it gives October of last
            // year through February of next year. Months are zero-based and index strMonths, so
            // the array needs twelve entries.
            while (monthTitles.size() < 12)
            {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, counter);

                yearNumbers.add(calendar.get(Calendar.YEAR));
                monthNumbers.add(calendar.get(Calendar.MONTH));
                monthTitles.add(strMonths[calendar.get(Calendar.MONTH)]);

                counter++;
            }
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position)
        {
            // A new fragment is built per position from that position's month and year.
            return MonthFragment.newInstance(monthNumbers.get(position), yearNumbers.get(position));
        }

        @Override
        public int getCount() {
            return monthTitles.size();
        }

        /**
         * Builds a custom tab label for a position, with the month title at a pixel size taken
         * from the tab_text_size dimension.
         */
        public View createTabView(int position)
        {
            View view = LayoutInflater.from(CalendarActivity.this).inflate(R.layout.custom_tab, null);
            TextView tabTitle = (TextView) view.findViewById(R.id.tab_title);
            tabTitle.setText(monthTitles.get(position));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_text_size));

            return view;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return monthTitles.get(position);
        }
    }

    final void loadEvents()
    {
        // The indicator is shown before the request is queued; hiding it is left to the response
        // callback.
        progressIndicator.setVisibility(View.VISIBLE);

        InputMethodManager inputManager = (InputMethodManager)
                getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard opened by the search box before the reload.
        inputManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);

        Log.d("MYCHECK", "selected_agency_id = " + selectedAgencyId);

        ((GlobalClass)getApplicationContext()).apiService.
                getCalendar(((GlobalClass)getApplicationContext()).getLanguage(), selectedAgencyId)
                .enqueue(new CalendarResponseCallback(this));
    }

    /**
     * Wires item selection, typing, the editor action and touch on the search box; searchText must
     * already be found.
     */
    private void setupSearchListeners()
    {
        searchText.setOnItemClickListener(new CalendarItemClickListener(this));

        searchText.addTextChangedListener(new CalendarSearchWatcher(this));

        searchText.setOnEditorActionListener(new CalendarSearchEditorListener(this));

        searchText.setOnTouchListener(new SearchClearTouchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        // Toolbar with the home logo for the current language
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView homeImage = (ImageView) toolbar.findViewById(R.id.home_img);
        try {
            // Language 1 shows the English logo; any other value, or any exception here, falls
            // back to the _ms logo.
            if (((GlobalClass) getApplicationContext()).getLanguage() == 1)
                homeImage.setImageResource(R.drawable.logo_en);
            else
                homeImage.setImageResource(R.drawable.logo_ms);
        }
        catch (Exception e)
        {
            homeImage.setImageResource(R.drawable.logo_ms);
        }

        searchText = (AutoCompleteTextView) findViewById(R.id.search_txt);

        setupSearchListeners();

        searchButton = toolbar.findViewById(R.id.search_btn);
        searchButton.setVisibility(View.GONE);

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setVisibility(View.GONE);

        progressIndicator = (AVLoadingIndicatorView) findViewById(R.id.progress);

        // Runs only after progressIndicator and searchText are found, since loadEvents uses both.
        loadEvents();

        suggestionAdapter = new ArrayAdapter<String>(this,
                R.layout.autocomplete_item, suggestions);

        // The widget raises a threshold of 0 to 1, so suggestions appear after one typed
        // character.
        searchText.setThreshold(0);
        searchText.setAdapter(suggestionAdapter);
        // With this on, changes made through the adapter's own methods refresh the dropdown at
        // once.
        suggestionAdapter.setNotifyOnChange(true);
    }

    // When toolbar back button is pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Queries agencies matching the typed name for the current language, which is passed twice.
     * The remaining two arguments are empty. The progress indicator is shown before the call is
     * queued.
     */
    public void searchAgency(String agencyName)
    {
        retrofit2.Call<AgencyOnlineByAgencyResponse> passList =
                ((GlobalClass)getApplicationContext()).apiService.getAgencyOnlineByLanguage(
                        ((GlobalClass) getApplicationContext()).getLanguage(), agencyName,
                        "", "", ((GlobalClass) getApplicationContext()).getLanguage());
        progressIndicator.setVisibility(View.VISIBLE);
        // Asynchronous callback to handle search suggestions
        passList.enqueue(new AgencyListResponseCallback(this));
    }

    /**
     * One month page. Its month and year live only in its arguments, so a page restored by the
     * system rebuilds from them.
     */
    public static class MonthFragment extends androidx.fragment.app.Fragment {
        private CalendarGridView calendarGrid;
        private ListView eventList;
        private AVLoadingIndicatorView loader;

        /**
         * Creates a fragment showing the given month and year.
         */
        public static MonthFragment newInstance(int currentMonth, int currentYear) {
            // Arguments are kept by the fragment manager across recreation, unlike plain fields.
            MonthFragment fragment = new MonthFragment();
            Bundle args = new Bundle();
            args.putInt("CURRENT_MONTH", currentMonth);
            args.putInt("CURRENT_YEAR", currentYear);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onResume()
        {
            super.onResume();
            // Re-filters on every resume, so a page picks up events loaded after it was created.
            filterEvents(getArguments().getInt("CURRENT_YEAR"), getArguments().getInt("CURRENT_MONTH"), loader);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_calendar, container, false);

            // Year of the month shown on this page
            TextView mYear = (TextView) view.findViewById(R.id.curr_year);
            // Shows the page's year as plain text.
            mYear.setText(getArguments().getInt("CURRENT_YEAR") + "");

            loader = (AVLoadingIndicatorView) view.findViewById(R.id.progress);

            eventList = (ListView) view.findViewById(R.id.mlist);
            calendarGrid = (CalendarGridView) view.findViewById(R.id.calendarGridView);

            return view;
        }

        // Shows the details of the selected event in a dialog
        void showEventDialog(Event selectedEvent)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            LayoutInflater inflater = LayoutInflater.from(getContext());
            final View view = inflater.inflate(R.layout.event_dialog, null);
            builder.setView(view);

            // Dates show as day/month/year followed by a 12-hour time with AM or PM.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy 'at' hh:mm a");
            EditText evtName = (EditText) view.findViewById(R.id.event_name);
            evtName.setText(selectedEvent.getEventName());
            EditText evtLoc = (EditText) view.findViewById(R.id.event_loc);
            evtLoc.setText(selectedEvent.getEventLocation());


            // If either date is missing or fails to format, the rest of the dialog still fills.
            // The start date can be set while the end date is not.
            try {
                EditText startDate = (EditText) view.findViewById(R.id.event_start);
                startDate.setText(sdf.format(selectedEvent.getStartDate().getTime()));
                EditText endDate = (EditText) view.findViewById(R.id.event_end);
                endDate.setText(sdf.format(selectedEvent.getEndDate().getTime()));
            }
            catch (Exception e) {}

            // Makes links in the description clickable
            EditText evtDesc = (EditText) view.findViewById(R.id.event_desc);
            evtDesc.setText(selectedEvent.getEventDescription());
            evtDesc.setMovementMethod(LinkMovementMethod.getInstance());

            EditText evtAgency = (EditText) view.findViewById(R.id.event_agency);
            evtAgency.setText(selectedEvent.getAgencyDet());

            EditText evtOrg = (EditText) view.findViewById(R.id.event_org);
            evtOrg.setText(selectedEvent.getOrganizer());
            EditText evtOrgEmail = (EditText) view.findViewById(R.id.event_org_email);
            evtOrgEmail.setText(selectedEvent.getOrganizerEmail());
            EditText evtOrgAdd = (EditText) view.findViewById(R.id.event_org_add);
            evtOrgAdd.setText(selectedEvent.getOrganizerAddress());
            EditText evtOrgUrl = (EditText) view.findViewById(R.id.event_org_website);
            evtOrgUrl.setText(selectedEvent.getOrganizerUrl());
            EditText evtOrgFB = (EditText) view.findViewById(R.id.event_org_fb);
            evtOrgFB.setText(selectedEvent.getOrganizerFb());
            EditText evtOrgPhone = (EditText) view.findViewById(R.id.event_org_no);
            evtOrgPhone.setText(selectedEvent.getOrganizerPhone());

            // Done button closes the dialog
            builder.setNegativeButton(getResources().getString(R.string.done_btn),
                    new CalendarDialogDismissListener(this));

            // The dialog has no title bar and opens with the keyboard hidden, even though every
            // field is an EditText.
            Dialog dialog_FR = builder.create();
            dialog_FR.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_FR.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            dialog_FR.show();

        }

        /**
         * Builds 42 dates from the Monday on or before the first of the month and hands them to
         * the grid adapter with that month's events.
         */
        private void populateGrid(int currentMonth, int currentYear, ArrayList<Event> events)
        {
            ArrayList<Date> days = new ArrayList<>();
            Calendar cal = (Calendar) Calendar.getInstance().clone();
            cal.set(Calendar.YEAR, currentYear);
            cal.set(Calendar.MONTH, currentMonth);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);

            // Move back to the Monday that starts the grid's first week
            int monthStartDay = cal.get(Calendar.DAY_OF_WEEK);
            int delta = 0;

            // DAY_OF_WEEK runs from Sunday (1) to Saturday (7). A month starting Sunday moves back
            // 1+5=6 days to Monday. One starting Wednesday (4) moves back 4-2=2 days, and one
            // starting Monday moves back 0.
            if (monthStartDay < Calendar.MONDAY)
                delta = 5;
            else
                delta = -2;

            cal.add(Calendar.DATE, -(monthStartDay + delta));

            // Six full weeks, enough for any month's layout starting on Monday.
            while (days.size() < 42) {
                days.add(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }

            // The adapter also gets the event list view, so the grid can work with the list below
            // it.
            CalendarAdapter calendarAdapter = new CalendarAdapter(getActivity(), days, currentMonth, events, eventList);
            calendarGrid.setAdapter(calendarAdapter);
        }

        /**
         * Keeps events whose start date falls in the given month and year, sorts them, shows them
         * in the list and rebuilds the grid. The loader is shown for the duration of the work.
         */
        private void filterEvents(int currYear, int currMonth, AVLoadingIndicatorView loader)
        {
            loader.show();
            ArrayList<Event> selectedEvents = new ArrayList<>();
            for (Event event : events) {
                if (event.getStartDate().get(Calendar.MONTH) == currMonth &&
                        event.getStartDate().get(Calendar.YEAR) == currYear)
                    selectedEvents.add(event);
            }
            // Uses Event's natural ordering, so Event must be Comparable.
            Collections.sort(selectedEvents);
            ActivityAdapter eventAdapter = new ActivityAdapter(selectedEvents, getActivity());
            eventList.setAdapter(eventAdapter);

            // The listener gets the adapter so a tapped row can be mapped to its event.
            eventList.setOnItemClickListener(new CalendarEventClickListener(this, eventAdapter));

            // The grid month and year come from the arguments, which match the values onResume
            // passes in.
            populateGrid(getArguments().getInt("CURRENT_MONTH"), getArguments().getInt("CURRENT_YEAR"), selectedEvents);
            loader.hide();
        }
    }
}
