/*
 * Touch listener that turns the dialog's radius label red and gives the field a red-bordered
 * background while no radius is selected, and shows them in black otherwise. The check runs again
 * on every touch.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.MotionEvent;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class SecondaryFieldTouchListener implements View.OnTouchListener {

    final AdvanceSearchDialog form;

    SecondaryFieldTouchListener(AdvanceSearchDialog form) {
        this.form = form;
    }

    /**
     * Reads selectedRadiusText and styles the radius field.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Highlight the field in red while nothing is selected
        if (form.selectedRadiusText.equals("")) {
            form.radiusLabel.setTextColor(form.activity.getResources().getColor(R.color.SeaRed));
            form.radiusLayout.setBackground(form.activity.getResources().getDrawable(R.drawable.roundedview_boarder4));
        } else {
            form.radiusLabel.setTextColor(form.activity.getResources().getColor(R.color.Black));
            form.radiusLayout.setBackground(form.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }

        // Returning false leaves the touch unconsumed, so the field still receives its normal
        // touch handling.
        return false;
    }
}
