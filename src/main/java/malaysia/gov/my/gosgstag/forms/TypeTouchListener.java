/*
 * Shows or clears the missing-race styling each time the race spinner is touched, judged by
 * whether selectedRace is empty. It reaches the form through the race list callback that attached
 * it.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.MotionEvent;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class TypeTouchListener implements View.OnTouchListener {

    final RaceListCallback owner;

    TypeTouchListener(RaceListCallback owner) {
        this.owner = owner;
    }

    /**
     * Checks selectedRace on every touch and shows or clears the missing-race styling.
     * Returning false lets the spinner still open.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(owner.owner.selectedRace.equals("")) {
            // The missing state is a red label, the alternate border drawable and the visible
            // missing-race message.
            owner.owner.raceLabel.setTextColor(owner.owner.getResources().getColor(R.color.SeaRed));
            owner.owner.raceLayout.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder4));
            owner.owner.missingRaceLabel.setVisibility(View.VISIBLE);
        } else {
            // Any non-empty race restores the black label and standard border and hides the
            // message.
            owner.owner.raceLabel.setTextColor(owner.owner.getResources().getColor(R.color.Black));
            owner.owner.raceLayout.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            owner.owner.missingRaceLabel.setVisibility(View.GONE);
        }
        return false;
    }
}
