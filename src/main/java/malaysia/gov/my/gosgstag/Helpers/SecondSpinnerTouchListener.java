/*
 * When the type field is touched while no type is chosen, it turns red with a warning border; once
 * a type is set, it shows black text with the normal border.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.MotionEvent;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class SecondSpinnerTouchListener
        implements View.OnTouchListener
{

    SecondSpinnerTouchListener(SchoolFilterDialog form) {
        this.form = form;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if (this.form.typeLabel.equals("")) {
            this.form.typeLabel2.setTextColor(this.form.activity.getResources().getColor(R.color.SeaRed));
            this.form.typeLayout.setBackground(this.form.activity.getResources().getDrawable(R.drawable.roundedview_boarder4));
        }
        else {
            this.form.typeLabel2.setTextColor(this.form.activity.getResources().getColor(R.color.Black));
            this.form.typeLayout.setBackground(this.form.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
        // Returning false lets the spinner handle the touch and open its list.
        return false;
    }

    final SchoolFilterDialog form;
}
