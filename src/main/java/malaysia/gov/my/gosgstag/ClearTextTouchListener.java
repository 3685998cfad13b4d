/*
 * Touch handler that empties the traffic search field when a finger lifts over its right-hand
 * compound drawable; it never consumes the event.
 */
package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

class ClearTextTouchListener implements View.OnTouchListener {
    final TraficInfo info;

    ClearTextTouchListener(TraficInfo info) {
        this.info = info;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right drawable.
        final int DRAWABLE_RIGHT = 2;

        if(event.getAction() == MotionEvent.ACTION_UP) {
            // The hit zone runs from the field's right edge back by the drawable width plus the
            // right padding.
            if(event.getRawX()>=(info.searchText.getRight() - info.searchText.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width() - info.searchText.getPaddingRight())) {
                info.searchText.setText("");
                return false;
            }
        }
        return false;
    }
}
