package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import malaysia.gov.my.gosgstag.APIDataResponse.CalendarResponse;

/**
 * Builds the calendar pager and tabs; the progress indicator is hidden after both success and
 * error responses.
 */
class CalendarResponseCallback implements retrofit2.d<CalendarResponse> {
    final CalendarActivity activity;
    CalendarResponseCallback(CalendarActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(retrofit2.b_2<CalendarResponse> call, retrofit2.u<CalendarResponse> response) {
        // Any status code but SUCCESS skips setup and shows b() as the error code.
        if (response.d() && response.a().getStatusCode().equals("SUCCESS")) {
            // Kept in a static field, so it outlives this activity instance.
            CalendarActivity.events= response.a().getList();
            activity.viewPager=(ViewPager)activity.findViewById(R.id.container);
            activity.pagerAdapter= activity.new CalendarPagerAdapter(activity.e());

            // Set up the ViewPager with the sections adapter.
            activity.viewPager.setAdapter(activity.pagerAdapter);
            activity.tabLayout.setupWithViewPager(activity.viewPager);



            for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
                TabLayout.f tab = activity.tabLayout.b(i);
                tab.a(activity.pagerAdapter.getTabView(i));
            }

            Calendar.getInstance();

            // Index 5 must exist, so the adapter needs at least six tabs, each view holding
            // R.id.tab_title.
            TabLayout.f selectedTab = activity.tabLayout.b(5);
            TextView tv1 = (TextView)selectedTab.a().findViewById(R.id.tab_title);
            selectedTab.g();
            tv1.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.BOLD));

            activity.tabLayout.setOnTabSelectedListener(new CalendarTabSelectionListener(this));
        }else {
            try {
                Toast.makeText(activity, "Error code: " + response.b(), Toast.LENGTH_LONG).show();
            }catch (Exception e){}
        }
        activity.progressIndicator.setVisibility(View.GONE);
    }
    @Override
    public void a(retrofit2.b_2<CalendarResponse> call, Throwable t) {
        try{
            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
            activity.progressIndicator.setVisibility(View.GONE);
        }catch (Exception ex){}
    }
}
