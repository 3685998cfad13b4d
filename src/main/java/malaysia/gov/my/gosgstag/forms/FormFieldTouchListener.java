/*
 * On each touch of the view it is attached to, refreshes the error styling of the gender field on
 * the fragment reached through the given callback's owner: red label, alternate border and warning
 * text, or the normal look.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.MotionEvent;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class FormFieldTouchListener implements View.OnTouchListener {

    final GenderCallback callback;

    FormFieldTouchListener(GenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Shows the gender field as missing while selectedGenderName is empty, and as normal otherwise.
        if (callback.owner.selectedGenderName.equals("")) {
            callback.owner.genderLabel.setTextColor(callback.owner.getResources().getColor(R.color.SeaRed));
            callback.owner.genderContainer.setBackground(callback.owner.getResources().getDrawable(R.drawable.roundedview_boarder4));
            callback.owner.missingGenderText.setVisibility(View.VISIBLE);
        } else {
            callback.owner.genderLabel.setTextColor(callback.owner.getResources().getColor(R.color.Black));
            callback.owner.genderContainer.setBackground(callback.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            callback.owner.missingGenderText.setVisibility(View.GONE);
        }

        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs after the styling update.
        return false;
    }
}
