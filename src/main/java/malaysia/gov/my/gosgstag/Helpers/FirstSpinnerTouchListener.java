/*
 * When the category field is touched while no category is chosen, it turns red with a warning
 * border; otherwise it shows black text with the normal border.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.MotionEvent;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class FirstSpinnerTouchListener
        implements View.OnTouchListener
{

    FirstSpinnerTouchListener(SchoolFilterDialog form) {
        this.form = form;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if (this.form.categoryLabel.equals("")) {
            this.form.catLabel.setTextColor(this.form.activity.getResources().getColor(R.color.SeaRed));
            this.form.catLayout.setBackground(this.form.activity.getResources().getDrawable(R.drawable.roundedview_boarder4));
        } else {
            this.form.catLabel.setTextColor(this.form.activity.getResources().getColor(R.color.Black));
            this.form.catLayout.setBackground(this.form.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }
        // Returning false leaves the touch unconsumed, so the spinner still opens its list.
        return false;
    }

    final SchoolFilterDialog form;
}
