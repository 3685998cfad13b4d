/*
 * Keeps a gallery TabLayout and the given ViewPager in step, and shows the selected tab's title in
 * bold. The pager is passed in directly instead of being read from the activity; the activity is
 * used only to reach the application typeface.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class GalleryTabListener implements TabLayout.OnTabSelectedListener {
    final GalleryActivityNew galleryActivity;
    final ViewPager pager;

    GalleryTabListener(GalleryActivityNew galleryActivity, ViewPager pager) {
        this.galleryActivity = galleryActivity;
        this.pager = pager;
    }

    /**
     * Reselecting the current tab does nothing, because the pager is already on that page.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // The tab index is used directly as the pager page, so the tab order must match the pager
        // adapter's order.
        pager.setCurrentItem(tab.getPosition());

        View view = tab.getCustomView();

        // A tab with no custom view still moves the pager but gets no font change.
        if (view != null) {
            TextView tv = view.findViewById(R.id.tab_title);
            GlobalClass gc = (GlobalClass)galleryActivity.getApplicationContext();
            tv.setTypeface(Typeface.create(gc.getTypeface(), Typeface.BOLD));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();

        if (view != null) {
            TextView tv = view.findViewById(R.id.tab_title);
            // Only the style changes to normal; the family comes from GlobalClass, so it matches
            // the rest of the app.
            GlobalClass gc = (GlobalClass)galleryActivity.getApplicationContext();
            tv.setTypeface(Typeface.create(gc.getTypeface(), Typeface.NORMAL));
        }
    }
}
