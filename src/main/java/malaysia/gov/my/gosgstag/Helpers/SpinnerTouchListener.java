/*
 * Runs before the state spinner handles a touch. It marks the state field red with the alert
 * border when no state label is stored, and black with the normal border otherwise. It returns
 * false so the spinner still gets the touch and opens as usual.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.MotionEvent;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class SpinnerTouchListener implements View.OnTouchListener {
    final SchoolFilterDialog screen;

    SpinnerTouchListener(SchoolFilterDialog screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The check reads the label last stored by CategorySpinnerListener, so it reflects the
        // previous selection, not the one this touch may lead to.
        if (screen.stateLabel2.equals("")) {
            screen.stateLabel.setTextColor(screen.activity.getResources().getColor(R.color.SeaRed));
            screen.stateLayout.setBackground(screen.activity.getResources().getDrawable(R.drawable.roundedview_boarder4));
        } else {
            screen.stateLabel.setTextColor(screen.activity.getResources().getColor(R.color.Black));
            screen.stateLayout.setBackground(screen.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
        return false;
    }
}
