/*
 * Reacts to the profile form's gender spinner, whose fields are reached through owner.owner. Each
 * selection stores the entry and its adapter id. A non-empty entry also clears the field's missing
 * state: its tag leaves the missing fields, the label turns black, the border is reset and the
 * warning is hidden. Selecting the empty entry leaves the validation state as it is, and
 * onNothingSelected only resets selectedGender.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class ProfileGenderSelectListener implements AdapterView.OnItemSelectedListener {

    final GenderListCallback owner;

    ProfileGenderSelectListener(GenderListCallback owner) {
        this.owner = owner;
    }

    /**
     * Stores the gender entry in selectedGender and the adapter id in newGenderCode.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long myID) {
        //on selecting a spinner item
        owner.owner.selectedGender = owner.owner.genderAdapter.getItem(position);
        owner.owner.newGenderCode = owner.owner.genderAdapter.idAt(position);

        // The empty entry means no gender is chosen, so picking it neither clears nor sets the
        // missing mark.
        if(!owner.owner.selectedGender.equals("")) {
            // The spinner's tag is the key this field is listed under among the missing fields.
            owner.owner.removeMissingField(owner.owner.genderSpinner.getTag().toString());
            owner.owner.genderLabel.setTextColor(owner.owner.getResources().getColor(R.color.Black));
            owner.owner.genderLayout.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            owner.owner.missingGenderLabel.setVisibility(View.GONE);
        }

        // Show the selected item's text in black
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // newGenderCode keeps its last value here.
        owner.owner.selectedGender = "";
    }

}
