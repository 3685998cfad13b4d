/*
 * Keeps CalendarActivity's ViewPager in step with its TabLayout and marks the selected tab by font
 * weight. Selecting a tab moves the pager to that position and sets the tab title bold in the
 * typeface from GlobalClass. Unselecting sets it back to normal weight. The activity is reached
 * through the CalendarResponseCallback that creates this listener.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

class CalendarTabSelectionListener implements TabLayout.OnTabSelectedListener {
    final CalendarResponseCallback owner;
    CalendarTabSelectionListener(CalendarResponseCallback owner){this.owner =owner;}
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions match pager pages one to one, since the tabs were built from this pager by
        // setupWithViewPager.
        owner.activity.viewPager.setCurrentItem(tab.getPosition());


        //change the font of the selected tab
        View tabV = tab.getCustomView();
        // Tabs without a custom view keep their current font.
        if (tabV != null){
            TextView tv1 = (TextView) tabV.findViewById(R.id.tab_title);
            tv1.setTypeface(Typeface.create(((GlobalClass)owner.activity.getApplicationContext()).getTypeface(), Typeface.BOLD));}
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        View tabV = tab.getCustomView();
        if (tabV != null){
            TextView tv1 = (TextView) tabV.findViewById(R.id.tab_title);
            // Same typeface as in onTabSelected, at NORMAL weight.
            tv1.setTypeface(Typeface.create(((GlobalClass)owner.activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));}
    }
}
