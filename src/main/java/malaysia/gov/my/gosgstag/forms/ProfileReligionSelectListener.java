package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Stores the selected religion entry in selectedReligion and its code in
 * newReligionCode; it changes no validation state.
 */
class ProfileReligionSelectListener implements AdapterView.OnItemSelectedListener {

    final ReligionCallback owner;

    ProfileReligionSelectListener(ReligionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.owner.selectedReligion = owner.owner.religionAdapter.getItem(position);
        owner.owner.newReligionCode = owner.owner.religionAdapter.idAt(position);
        // Show the selected item's text in black
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        owner.owner.selectedReligion = "";
    }
}
