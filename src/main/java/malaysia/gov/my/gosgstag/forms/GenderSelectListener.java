/*
 * Keeps AddFamilyMemberFragment's gender fields in step with its spinner. Each selection stores
 * the chosen entry and the code at the same position. A non-blank choice also removes the
 * spinner's tag from the invalid fields and returns the label, border and warning text to their
 * normal look.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

class GenderSelectListener implements AdapterView.OnItemSelectedListener {
    final GenderCallback callback;

    GenderSelectListener(GenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        callback.owner.selectedGenderName = callback.owner.genderAdapter.getItem(position);
        callback.owner.selectedGenderCode = callback.owner.genderAdapter.extraAt(position);


        // Choosing the blank entry leaves any existing warning in place.
        if(!callback.owner.selectedGenderName.equals("")) {
            // The spinner's tag is the key passed to removeInvalidField, so it must be non-null
            // here.
            callback.owner.removeInvalidField(
                    callback.owner.genderSpinner.getTag().toString());
            callback.owner.genderLabel.setTextColor(
                    callback.owner.getResources().getColor(R.color.Black));
            callback.owner.genderContainer.setBackground(
                    callback.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            callback.owner.missingGenderText.setVisibility(View.GONE);
        }

        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only the name is cleared; selectedGenderCode keeps its previous value.
        callback.owner.selectedGenderName = "";
    }
}
