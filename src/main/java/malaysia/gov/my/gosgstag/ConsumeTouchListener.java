/*
 * Returns true for every touch event, so the attached view consumes all touches and its own touch
 * handling is never reached.
 */
package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final AddFamilyMemberActivity activity;

    ConsumeTouchListener(AddFamilyMemberActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View view, MotionEvent event) { return true; }
}
