/*
 * Builds CalendarActivity's month pager once the calendar events arrive. On SUCCESS it stores the
 * events in the static CalendarActivity.events and creates a MonthPagerAdapter. It links the
 * TabLayout to the ViewPager, gives each tab a custom view, selects tab index 5 in bold, and then
 * installs CalendarTabSelectionListener. The progress indicator is hidden whether or not the call
 * succeeded.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import malaysia.gov.my.gosgstag.APIDataResponse.CalendarResponse;

class CalendarResponseCallback implements retrofit2.Callback<CalendarResponse> {
    final CalendarActivity activity;
    CalendarResponseCallback(CalendarActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(retrofit2.Call<CalendarResponse> call, retrofit2.Response<CalendarResponse> response) {
        // Any status code but SUCCESS skips setup and shows the HTTP code as the error code.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            // A static field, so the list is shared by every CalendarActivity instance, not kept
            // per activity.
            CalendarActivity.events= response.body().getList();
            activity.viewPager=(ViewPager)activity.findViewById(R.id.container);
            activity.pagerAdapter= activity.new MonthPagerAdapter(activity.getSupportFragmentManager());

            // Set up the ViewPager with the sections adapter.
            activity.viewPager.setAdapter(activity.pagerAdapter);
            activity.tabLayout.setupWithViewPager(activity.viewPager);



            // Custom views must be in place before the selection below, which looks up tab_title
            // inside the custom view.
            for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
                tab.setCustomView(activity.pagerAdapter.createTabView(i));
            }

            Calendar.getInstance();

            // Selection starts at tab index 5, so at least six tabs are needed, or getTabAt
            // returns null.
            TabLayout.Tab selectedTab = activity.tabLayout.getTabAt(5);
            TextView tv1 = (TextView)selectedTab.getCustomView().findViewById(R.id.tab_title);
            // The selection listener is installed only afterwards, so this first tab is bolded
            // here by hand rather than by onTabSelected.
            selectedTab.select();
            tv1.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.BOLD));

            activity.tabLayout.setOnTabSelectedListener(new CalendarTabSelectionListener(this));
        }else {
            try {
                Toast.makeText(activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }catch (Exception e){}
        }
        activity.progressIndicator.setVisibility(View.GONE);
    }
    @Override
    public void onFailure(retrofit2.Call<CalendarResponse> call, Throwable t) {
        try{
            // Network failures show the throwable's message rather than a code; toast errors are
            // ignored.
            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
            activity.progressIndicator.setVisibility(View.GONE);
        }catch (Exception ex){}
    }
}
