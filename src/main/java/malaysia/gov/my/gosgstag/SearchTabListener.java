package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

class SearchTabListener implements TabLayout.c_2 {
    final SearchTabsActivity activity;

    SearchTabListener(SearchTabsActivity searchTabsActivity) {
        this.activity = searchTabsActivity;
    }

    @Override
    public void b(TabLayout.Tab tab) {
        // The pager and currentTab take the same tab.c() value, so the two stay in step.
        this.activity.viewPager.setCurrentItem(tab.c());
        this.activity.currentTab = tab.c();
        View customView = tab.a();
        if (customView != null) {
            TextView textView = (TextView) customView.findViewById(R.id.tab_title);
            // Only tabs with a custom view are restyled; the selected title gets style 1 of the
            // app typeface.
            textView.setTypeface(Typeface.create(((GlobalClass) this.activity.getApplicationContext()).getTypeface(), 1));
        }
    }

    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void c(TabLayout.Tab tab) {
        // Restores style 0, undoing the style applied in b.
        View customView = tab.a();
        if (customView != null) {
            TextView textView = (TextView) customView.findViewById(R.id.tab_title);
            textView.setTypeface(Typeface.create(((GlobalClass) this.activity.getApplicationContext()).getTypeface(), 0));
        }
    }
}
