package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Switches pages and bolds the custom title of tab f.
 */
class ProfileTabListener implements TabLayout.c_2 {
    final ProfileActivity activity;

    ProfileTabListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void b(TabLayout.f tab) {
        // Moves the pager to item tab.c() and bolds the custom title, if the tab has one.
        activity.viewPager.setCurrentItem(tab.c());
        View customView = tab.a();
        if (customView != null) {
            ((TextView) customView.findViewById(R.id.tab_title))
                    .setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.BOLD));
        }
    }

    @Override
    public void c(TabLayout.f tab) {
        // Sets the custom title back to normal weight.
        View customView = tab.a();
        if (customView != null) {
            ((TextView) customView.findViewById(R.id.tab_title))
                    .setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        }
    }

    @Override
    public void a(TabLayout.f tab) {

    }
}
