package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves viewPager to follow the tab and bolds its title, restoring normal weight in c. Both use
 * the app-wide typeface from GlobalClass.
 */
class AddFamilyTabListener implements TabLayout.c_2 {
    final AddFamilyMemberActivity activity;

    AddFamilyTabListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.f tab) {

    }

    @Override
    public void b(TabLayout.f tab) {
        activity.viewPager.setCurrentItem(tab.c());

        View view = tab.a();

        // Tabs without a custom view are skipped; a custom view must contain R.id.tab_title.
        if (view != null) {
            TextView tv = view.findViewById(R.id.tab_title);
            GlobalClass gc = (GlobalClass)activity.getApplicationContext();
            tv.setTypeface(Typeface.create(gc.getTypeface(), Typeface.BOLD));
        }
    }

    @Override
    public void c(TabLayout.f tab) {
        View view = tab.a();

        if (view != null) {
            TextView tv = view.findViewById(R.id.tab_title);
            GlobalClass gc = (GlobalClass)activity.getApplicationContext();
            tv.setTypeface(Typeface.create(gc.getTypeface(), Typeface.NORMAL));
        }
    }
}
