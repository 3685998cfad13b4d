/*
 * Clears the search box when a touch is released over its right-hand drawable, so that drawable
 * acts as a clear button.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.MotionEvent;
import android.view.View;

class ClearTextTouchListener implements View.OnTouchListener {

    final SearchFragment owner;

    ClearTextTouchListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable (left, top, right, bottom).
        int DRAWABLE_RIGHT = 2;

        if(event.getAction() == MotionEvent.ACTION_UP) {
            // The hit zone starts at width minus icon width minus right padding; e.g. 400 - 48 -
            // 16 gives x >= 336.
            if(event.getX() >= (owner.searchText.getWidth() - owner.searchText.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width() - owner.searchText.getPaddingRight())) {
                owner.searchText.setText("");
            }
        }

        // Returning false lets the text field still handle the touch, such as placing the cursor.
        return false;
    }
}
