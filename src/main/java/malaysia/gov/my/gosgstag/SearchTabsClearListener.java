package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Empties the search text when a touch lifts over the right-hand compound drawable. The view's x is
 * compared with its width minus the icon width and the right padding.
 */
class SearchTabsClearListener implements View.OnTouchListener {
    final SearchTabsActivity activity;

    SearchTabsClearListener(SearchTabsActivity sta) {
        activity = sta;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // Touch released on the clear icon at the right edge
            if(event.getX() >= (activity.searchText.getWidth() - activity.searchText.getCompoundDrawables()[2].getBounds().width() - activity.searchText.getPaddingRight())) {
                activity.searchText.setText("");
            }
        }
        // Returning false lets the EditText keep handling the touch.
        return false;
    }
}
