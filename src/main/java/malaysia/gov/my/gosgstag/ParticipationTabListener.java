package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager and the bold tab title in step with the tab selection.
 */
class ParticipationTabListener implements TabLayout.c_2
{
    final ParticipationTabActivity activity;


    ParticipationTabListener(ParticipationTabActivity activity2)
    {
        activity = activity2;
    }

    @Override
    public void a(TabLayout.f tab)
    {

    }

    @Override
    public void b(TabLayout.f tab)
    {
        // The pager index is taken from tab.c().
        activity.viewPager.setCurrentItem(tab.c());

        // Tabs without a custom view are skipped. The title is expected under R.id.tab_title.
        View view = tab.a();
        if (view != null)
        {
            TextView tv = (TextView) view.findViewById(R.id.tab_title);
            tv.setTypeface(null, Typeface.BOLD);
        }
    }

    @Override
    public void c(TabLayout.f tab)
    {
        // Puts the title back to normal weight.
        View view = tab.a();
        if (view != null)
        {
            TextView tv = (TextView) view.findViewById(R.id.tab_title);
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }
}
