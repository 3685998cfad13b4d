/*
 * Keeps the content pager and tab labels in step. Selecting a tab moves the pager to the same
 * position and makes its title bold; unselecting returns the title to normal weight. Both use the
 * app-wide typeface from GlobalClass.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

class ContentTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final ScrollingContentActivity activity;

    ContentTabSelectedListener(ScrollingContentActivity activity) { this.activity = activity; }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
        View view = tab.getCustomView();
        // Tabs without a custom view are skipped. A custom view must contain a TextView with id
        // tab_title, or the cast or the call fails.
        if (view != null) {
            ((TextView) view.findViewById(R.id.tab_title)).setTypeface(
                    Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(),
                            Typeface.BOLD));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.tab_title)).setTypeface(
                    Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(),
                            Typeface.NORMAL));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) { }
}
