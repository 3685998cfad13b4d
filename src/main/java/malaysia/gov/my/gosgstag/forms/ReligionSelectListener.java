/*
 * Records the religion chosen on a spinner whose adapter and fields belong to the owner of a
 * FamilyMemberReligionCallback. The entry goes to selectedReligionName and the code read by
 * extraAt at the same position to selectedReligionCode.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ReligionSelectListener implements AdapterView.OnItemSelectedListener {
    final FamilyMemberReligionCallback owner;

    ReligionSelectListener(FamilyMemberReligionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.owner.selectedReligionName = owner.owner.religionAdapter.getItem(position);
        owner.owner.selectedReligionCode = owner.owner.religionAdapter.extraAt(position);

        // Recolours the spinner's shown text black; a missing or non-TextView first child is
        // ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only selectedReligionName is reset; selectedReligionCode keeps the last code.
        owner.owner.selectedReligionName = "";
    }
}
