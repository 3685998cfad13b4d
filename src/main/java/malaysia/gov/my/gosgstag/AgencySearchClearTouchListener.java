package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

class AgencySearchClearTouchListener implements View.OnTouchListener {
    final AgencyDirectory activity;

    AgencySearchClearTouchListener(AgencyDirectory activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getCompoundDrawables() returns left, top, right, bottom, so index 2 is the right-hand
        // drawable.
        final int DRAWABLE_RIGHT = 2;

        if(event.getAction() == MotionEvent.ACTION_UP) {
            // A release whose X falls within the right drawable's width, measured in from the
            // field's right padding, counts as a tap on that icon.
            if(event.getX() >= (activity.searchText.getWidth() - activity.searchText.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width() - activity.searchText.getPaddingRight())) {
                activity.searchText.setText("");
                activity.currentPage = 1;
                activity.isBusy = false;
                activity.isSearching = false;
                activity.loadAgencies("", activity.progressView, true);
                // Returning false in both paths lets the EditText still handle the touch itself.
                return false;
            }
        }
        return false;
    }
}
