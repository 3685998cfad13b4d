/*
 * When the pager settles on a new page, copies that page's title into titleView, stores its tab
 * code as currentCode and updates the bookmark icon for that code. Scroll callbacks are ignored.
 */
package malaysia.gov.my.gosgstag;

import androidx.viewpager.widget.ViewPager;

class ContentPageChangeListener implements ViewPager.OnPageChangeListener {
    final ScrollingContentActivity activity;

    ContentPageChangeListener(ScrollingContentActivity activity) { this.activity = activity; }

    @Override
    public void onPageSelected(int position) {
        activity.titleView.setText(activity.pagerAdapter.getPageTitle(position));
        activity.currentCode = activity.pagerAdapter.getTabCode(position);
        activity.updateBookmarkIcon(activity.pagerAdapter.getTabCode(position));
    }
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) { }
    @Override public void onPageScrollStateChanged(int state) { }
}
