/*
 * Records the race chosen on AddFamilyMemberFragment's spinner. The entry goes to selectedRaceName
 * and the code from extraAt at the same position to selectedRaceCode. Unlike the gender listener,
 * it does no validation styling.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class RaceSelectListener implements AdapterView.OnItemSelectedListener {
    final RaceCallback owner;

    RaceSelectListener(RaceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.owner.selectedRaceName = owner.owner.raceAdapter.getItem(position);
        owner.owner.selectedRaceCode = owner.owner.raceAdapter.extraAt(position);

        // Recolours the spinner's shown text black; a missing or non-TextView first child is
        // ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only selectedRaceName is cleared; selectedRaceCode keeps its last code.
        owner.owner.selectedRaceName = "";
    }
}
