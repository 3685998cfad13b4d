/*
 * Clears CalendarActivity's agency search, resets the selected agency name and id, and reloads
 * events when the field's right-hand icon is tapped.
 */
package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

class SearchClearTouchListener implements View.OnTouchListener {
    final CalendarActivity activity;
    SearchClearTouchListener(CalendarActivity activity){this.activity = activity;}
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Index 2 in getCompoundDrawables is the right drawable; the order is left, top, right,
        // bottom.
        final int DRAWABLE_RIGHT = 2;

        if(event.getAction() == MotionEvent.ACTION_UP) {
            // Hit test for the icon strip: e.g. right 1000, icon width 48 and padding 16 give a
            // threshold of 936.
            if(event.getRawX() >= (activity.searchText.getRight() - activity.searchText.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()-activity.searchText.getPaddingRight())) {
                activity.searchText.setText("");
                activity.selectedAgencyName = "";
                activity.selectedAgencyId= "";
                activity.loadEvents();
            }
        }
        // Returning false lets the field go on handling the touch.
        return false;
    }
}
