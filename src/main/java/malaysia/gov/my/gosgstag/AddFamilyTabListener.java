/*
 * The listener keeps only the AddFamilyMemberActivity reference. On every callback it reads the
 * activity's viewPager and the application object through that reference, so both must exist
 * before the first tab event fires.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves viewPager to follow the tab and bolds its title, restoring normal weight in
 * onTabUnselected. Both use the app-wide typeface from GlobalClass.
 */
class AddFamilyTabListener implements TabLayout.OnTabSelectedListener {
    final AddFamilyMemberActivity activity;

    AddFamilyTabListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }

    /**
     * Reselecting the current tab does nothing, because the pager is already on that page.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());

        // A tab with no custom view still moves the pager but gets no restyling.
        View view = tab.getCustomView();

        if (view != null) {
            TextView tv = view.findViewById(R.id.tab_title);
            // The cast requires the app to run with GlobalClass as its Application class.
            GlobalClass gc = (GlobalClass)activity.getApplicationContext();
            // Typeface.create keeps the family returned by getTypeface and changes only the style,
            // so the tab title's font matches the rest of the app.
            tv.setTypeface(Typeface.create(gc.getTypeface(), Typeface.BOLD));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();

        if (view != null) {
            TextView tv = view.findViewById(R.id.tab_title);
            GlobalClass gc = (GlobalClass)activity.getApplicationContext();
            tv.setTypeface(Typeface.create(gc.getTypeface(), Typeface.NORMAL));
        }
    }
}
