package malaysia.gov.my.gosgstag;

import androidx.viewpager.widget.ViewPager;

class ContentPageChangeListener implements ViewPager.f {
    final ScrollingContentActivity activity;

    ContentPageChangeListener(ScrollingContentActivity activity) { this.activity = activity; }

    /**
     * Keeps the title, current code and bookmark icon in step with the page shown.
     */
    @Override
    public void b(int position) {
        activity.titleView.setText(activity.pagerAdapter.a(position));
        activity.currentCode = activity.pagerAdapter.e(position);
        activity.updateBookmarkIcon(activity.pagerAdapter.e(position));
    }
    /**
     * Scroll offsets and state changes are ignored.
     */
    @Override public void a(int position, float positionOffset, int positionOffsetPx) { }
    @Override public void a(int state) { }
}
