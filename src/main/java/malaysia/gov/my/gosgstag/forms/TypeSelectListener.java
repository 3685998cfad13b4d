/*
 * Records the race chosen on the race spinner and its code. Once a non-empty entry is picked, it
 * clears the missing-race record and styling. It reaches the form through the race list callback
 * that attached it.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class TypeSelectListener implements AdapterView.OnItemSelectedListener {

    final RaceListCallback owner;

    TypeSelectListener(RaceListCallback owner) {
        this.owner = owner;
    }

    /**
     * Stores the race entry in selectedRace and the id in newRaceCode, both read from
     * raceAdapter.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long myID) {
        //on selecting a spinner item
        owner.owner.selectedRace = owner.owner.raceAdapter.getItem(position);
        // The code comes from the adapter's idAt for the same position.
        owner.owner.newRaceCode = owner.owner.raceAdapter.idAt(position);

        // The empty entry keeps the missing-field record and red styling in place.
        if(!owner.owner.selectedRace.equals("")) {
            owner.owner.removeMissingField(owner.owner.raceSpinner.getTag().toString());
            owner.owner.raceLabel.setTextColor(owner.owner.getResources().getColor(R.color.Black));
            owner.owner.raceLayout.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            owner.owner.missingRaceLabel.setVisibility(View.GONE);
        }

        // Show the selected item's text in black
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    /**
     * Only selectedRace is cleared; newRaceCode keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        owner.owner.selectedRace = "";
    }

}
