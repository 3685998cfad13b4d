package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class StateSelectListener implements AdapterView.OnItemSelectedListener {

    final StateListCallback owner;

    StateSelectListener(StateListCallback owner) {
        this.owner = owner;
    }

    /**
     * Stores the chosen state entry in selectedStateName and the adapter's id for that position in
     * selectedStateId.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long myID) {
        //on selecting a spinner item
        owner.owner.selectedStateName = owner.owner.stateAdapter.getItem(position);
        owner.owner.selectedStateId = owner.owner.stateAdapter.extraAt(position);

        // Show the selected item's text in black
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // Only selectedStateName is cleared here; selectedStateId keeps the last id it was given.
        owner.owner.selectedStateName = "";
    }

}
