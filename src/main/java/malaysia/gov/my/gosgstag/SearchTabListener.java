package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

class SearchTabListener implements TabLayout.OnTabSelectedListener {
    final SearchTabsActivity activity;

    SearchTabListener(SearchTabsActivity searchTabsActivity) {
        this.activity = searchTabsActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The pager and currentTab take the same tab.getPosition() value, so the two stay in step.
        this.activity.viewPager.setCurrentItem(tab.getPosition());
        this.activity.currentTab = tab.getPosition();
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView textView = (TextView) customView.findViewById(R.id.tab_title);
            // Only tabs with a custom view are restyled; the selected title gets the bold style of
            // the app typeface.
            textView.setTypeface(Typeface.create(((GlobalClass) this.activity.getApplicationContext()).getTypeface(), Typeface.BOLD));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restores the normal style, undoing the style applied in onTabSelected.
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView textView = (TextView) customView.findViewById(R.id.tab_title);
            textView.setTypeface(Typeface.create(((GlobalClass) this.activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        }
    }
}
