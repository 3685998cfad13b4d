package malaysia.gov.my.gosgstag.Helpers;

import android.view.MotionEvent;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class PrimaryFieldTouchListener implements View.OnTouchListener {

    final AdvanceSearchDialog form;

    PrimaryFieldTouchListener(AdvanceSearchDialog form) {
        this.form = form;
    }

    /**
     * Reads selectedCategoryText, which LocationCategorySelectedListener fills from the category
     * adapter, and styles the category field.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Highlight the field in red while nothing is selected
        if (form.selectedCategoryText.equals("")) {
            form.categoryLabel.setTextColor(form.activity.getResources().getColor(R.color.SeaRed));
            form.categoryLayout.setBackground(form.activity.getResources().getDrawable(R.drawable.roundedview_boarder4));

        } else {
            form.categoryLabel.setTextColor(form.activity.getResources().getColor(R.color.Black));
            form.categoryLayout.setBackground(form.activity.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }

        // Returns false so the view still handles the touch as usual.
        return false;
    }
}
