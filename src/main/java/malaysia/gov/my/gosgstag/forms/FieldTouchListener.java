/*
 * Checks the family relation field on each touch, reading selectedRelationName and the relation
 * views from the fragment held by its FamilyRelationCallback. It shares that field with
 * OptionSelectListener, which clears the same warning once a real entry is chosen.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.MotionEvent;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

/**
 * On each touch, marks the relation row red with a warning while selectedRelationName is empty, and
 * restores the normal look otherwise.
 */
class FieldTouchListener implements View.OnTouchListener {
    final FamilyRelationCallback owner;

    FieldTouchListener(FamilyRelationCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // An empty name means the blank entry is chosen or nothing is selected.
        if (owner.owner.selectedRelationName.equals("")) {
            owner.owner.relationLabel.setTextColor(
                    this.owner.owner.getResources().getColor(R.color.SeaRed));
            owner.owner.relationRow.setBackground(this.owner.owner.getResources().
                    getDrawable(R.drawable.roundedview_boarder4));
            owner.owner.missingRelationText.setVisibility(View.VISIBLE);
        } else {
            owner.owner.relationLabel.setTextColor(this.owner.owner.getResources().getColor(R.color.Black));
            owner.owner.relationRow.setBackground(this.owner.owner.getResources().
                    getDrawable(R.drawable.roundedview_boarder3));
            owner.owner.missingRelationText.setVisibility(View.GONE);
        }

        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
