package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Stores the selected religion entry in originalReligionCode and its code in
 * newGenderCodeReligion; it changes no validation state.
 */
class ProfileReligionSelectListener implements AdapterView.OnItemSelectedListener {

    final ReligionCallback owner;

    ProfileReligionSelectListener(ReligionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.owner.originalReligionCode = owner.owner.genderAdapter.getItem(position);
        owner.owner.newGenderCodeReligion = owner.owner.genderAdapter.labelAt(position);
        // Show the selected item's text in black
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        owner.owner.originalReligionCode = "";
    }
}
