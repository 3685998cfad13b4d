/*
 * Tab listener that moves the activity's view pager to the selected tab and bolds that tab's
 * title, setting the title back to normal weight when a tab is unselected.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

class ParticipationTabListener implements TabLayout.OnTabSelectedListener
{
    final ParticipationTabActivity activity;


    ParticipationTabListener(ParticipationTabActivity activity2)
    {
        activity = activity2;
    }

    /**
     * Reselecting the current tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // The pager index is taken from tab.getPosition().
        activity.viewPager.setCurrentItem(tab.getPosition());

        View view = tab.getCustomView();
        if (view != null)
        {
            // A custom tab view must contain a TextView with id tab_title; tabs without a custom
            // view keep their default styling.
            TextView tv = (TextView) view.findViewById(R.id.tab_title);
            tv.setTypeface(null, Typeface.BOLD);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
        View view = tab.getCustomView();
        if (view != null)
        {
            TextView tv = (TextView) view.findViewById(R.id.tab_title);
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }
}
