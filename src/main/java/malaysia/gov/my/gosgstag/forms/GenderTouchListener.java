/*
 * Shows or clears the missing-gender styling on the personal details form each time the gender
 * spinner is touched, judged by whether selectedGender is empty. It reaches the fragment through
 * the gender list callback that attached it.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.MotionEvent;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class GenderTouchListener implements View.OnTouchListener {

    final GenderListCallback owner;

    GenderTouchListener(GenderListCallback owner) {
        this.owner = owner;
    }

    /**
     * Checks selectedGender on every touch and shows or clears the missing-gender styling.
     * Returning false lets the spinner still open.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(owner.owner.selectedGender.equals("")) {
            // The missing state is a red label, the alternate border drawable and the visible
            // missing-gender message.
            owner.owner.genderLabel.setTextColor(owner.owner.getResources().getColor(R.color.SeaRed));
            owner.owner.genderLayout.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder4));
            owner.owner.missingGenderLabel.setVisibility(View.VISIBLE);
        } else {
            // Any non-empty value, including one preset from the user's profile, restores the
            // black label and standard border and hides the message.
            owner.owner.genderLabel.setTextColor(owner.owner.getResources().getColor(R.color.Black));
            owner.owner.genderLayout.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            owner.owner.missingGenderLabel.setVisibility(View.GONE);
        }
        return false;
    }
}
