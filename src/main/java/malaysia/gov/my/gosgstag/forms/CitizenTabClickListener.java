/*
 * Switches LifeEventsFragment to its citizen tab. The options grid goes to three columns with the
 * citizen spacing, the citizen button takes the pressed background with white text, and the
 * non-citizen button goes back to the plain background with sea-green text.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import androidx.core.content.ContextCompat;

import malaysia.gov.my.gosgstag.R;

class CitizenTabClickListener implements View.OnClickListener {

    // members
    final LifeEventsFragment owner;

    CitizenTabClickListener(LifeEventsFragment author)
    {
        owner = author;
    }

    @Override
    public void onClick(View view) {

        owner.optionsGrid.setNumColumns(3);
        owner.optionsGrid.setHorizontalSpacing((int) owner.getResources().getDimension(R.dimen.horizontal_space_citizen));

        owner.citizenButton.setBackground(ContextCompat.getDrawable(owner.getContext(), R.drawable.lifeevent_btn_pressed_view));
        owner.citizenButton.setTextColor(owner.getContext().getResources().getColor(R.color.White));

        owner.nonCitizenButton.setBackground(ContextCompat.getDrawable(owner.getContext(), R.drawable.lifeevent_btn_view));
        owner.nonCitizenButton.setTextColor(owner.getContext().getResources().getColor(R.color.SeaGreen));

        // The adapter can still be null when the tab is tapped, so the "citizen" filter is applied
        // only once it has been set.
        if (owner.adapter != null)
            owner.adapter.setFilter("citizen");

    }

}
