package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

class ContentTabSelectedListener implements TabLayout.c_2 {
    final ScrollingContentActivity activity;

    ContentTabSelectedListener(ScrollingContentActivity activity) { this.activity = activity; }

    /**
     * Selecting a tab moves the pager to it and bolds its title. Tabs without a custom view are
     * skipped.
     */
    @Override
    public void b(TabLayout.f tab) {
        activity.viewPager.setCurrentItem(tab.c());
        View view = tab.a();
        if (view != null) {
            ((TextView) view.findViewById(R.id.tab_title)).setTypeface(
                    Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(),
                            Typeface.BOLD));
        }
    }

    /**
     * An unselected tab returns to the normal weight of the same typeface.
     */
    @Override
    public void c(TabLayout.f tab) {
        View view = tab.a();
        if (view != null) {
            ((TextView) view.findViewById(R.id.tab_title)).setTypeface(
                    Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(),
                            Typeface.NORMAL));
        }
    }

    @Override
    public void a(TabLayout.f tab) { }
}
