package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the page's scroll view from taking over touches on the column list, so the list can
 * scroll on its own.
 */
class ColumnTouchListener implements View.OnTouchListener {
    final ScrollingContentActivity.ContentFragment fragment;

    ColumnTouchListener(ScrollingContentActivity.ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event to the list itself.
        return false;
    }
}
