package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Switches pages and bolds the custom title of the selected tab.
 */
class ProfileTabListener implements TabLayout.OnTabSelectedListener {
    final ProfileActivity activity;

    ProfileTabListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to item tab.getPosition() and bolds the custom title, if the tab has one.
        activity.viewPager.setCurrentItem(tab.getPosition());
        View customView = tab.getCustomView();
        if (customView != null) {
            ((TextView) customView.findViewById(R.id.tab_title))
                    .setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.BOLD));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Sets the custom title back to normal weight.
        View customView = tab.getCustomView();
        if (customView != null) {
            ((TextView) customView.findViewById(R.id.tab_title))
                    .setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
