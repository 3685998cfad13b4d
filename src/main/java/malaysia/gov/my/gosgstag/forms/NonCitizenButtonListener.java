/*
 * Switches the life-events screen to the non-citizen tab. It sets two grid columns with
 * non-citizen spacing, swaps the two buttons' backgrounds and text colours, and applies the
 * "noncitizen" filter to the adapter.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import androidx.core.content.ContextCompat;

import malaysia.gov.my.gosgstag.R;

//tab for non citizen/permanent resident life events
class NonCitizenButtonListener implements View.OnClickListener {
    final LifeEventsFragment owner;

    NonCitizenButtonListener(LifeEventsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.optionsGrid.setNumColumns(2);//for non citizen
        owner.optionsGrid.setHorizontalSpacing((int) owner.getResources().getDimension(R.dimen.horizontal_space_noncitizen));
        owner.nonCitizenButton.setBackground(ContextCompat.getDrawable(owner.getContext(), R.drawable.lifeevent_btn_pressed_view));
        owner.nonCitizenButton.setTextColor(owner.getContext().getResources().getColor(R.color.White));
        owner.citizenButton.setBackground(ContextCompat.getDrawable(owner.getContext(), R.drawable.lifeevent_btn_view));
        owner.citizenButton.setTextColor(owner.getContext().getResources().getColor(R.color.SeaGreen));

        // Before the first response the adapter is null, so a tap at that point only changes the
        // layout and button styles.
        if (owner.adapter != null)
            owner.adapter.setFilter("noncitizen");

    }
}
