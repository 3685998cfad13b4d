package malaysia.gov.my.gosgstag;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the gallery pager in step with the tabs and bolds the title of the chosen tab. Both
 * weights use the app-wide typeface from GlobalClass.
 */
class GalleryTabListener implements TabLayout.c_2 {
    final GalleryActivityNew galleryActivity;
    final ViewPager pager;

    GalleryTabListener(GalleryActivityNew galleryActivity, ViewPager pager) {
        this.galleryActivity = galleryActivity;
        this.pager = pager;
    }

    @Override
    public void a(TabLayout.f tab) {

    }

    @Override
    public void b(TabLayout.f tab) {

        pager.setCurrentItem(tab.c());

        View view = tab.a();

        // Tabs without a custom view are skipped; a custom view must contain R.id.tab_title.
        if (view != null) {
            TextView tv = view.findViewById(R.id.tab_title);
            GlobalClass gc = (GlobalClass)galleryActivity.getApplicationContext();
            tv.setTypeface(Typeface.create(gc.getTypeface(), Typeface.BOLD));
        }
    }

    @Override
    public void c(TabLayout.f tab) {
        View view = tab.a();

        if (view != null) {
            TextView tv = view.findViewById(R.id.tab_title);
            GlobalClass gc = (GlobalClass)galleryActivity.getApplicationContext();
            tv.setTypeface(Typeface.create(gc.getTypeface(), Typeface.NORMAL));
        }
    }
}
