/*
 * Serves the relation spinner set up by FamilyRelationCallback, reaching the fragment through that
 * callback's owner. It shares selectedRelationName with FieldTouchListener. What it stores decides
 * whether the next touch shows or hides the relation warning.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

/**
 * Stores the chosen relation entry in selectedRelationName and its code in selectedRelationCode, and clears
 * the relation warning for a real choice.
 */
class OptionSelectListener implements AdapterView.OnItemSelectedListener {
    final FamilyRelationCallback owner;

    OptionSelectListener(FamilyRelationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.owner.selectedRelationName = owner.owner.relationAdapter.getItem(position);
        // Name and code are read at the same position, so they describe one entry.
        owner.owner.selectedRelationCode = owner.owner.relationAdapter.extraAt(position);

        // Choosing the blank entry leaves the warning as it was; FieldTouchListener then shows it
        // on the next touch.
        if (!owner.owner.selectedRelationName.equals("")) {
            // The spinner's tag is the key removed from the fragment's invalid fields, so it must
            // be non-null.
            owner.owner.removeInvalidField(owner.owner.relationSpinner.getTag().toString());
            owner.owner.relationLabel.setTextColor(
                    owner.owner.getResources().getColor(R.color.Black));
            owner.owner.relationRow.setBackground(
                    owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            owner.owner.missingRelationText.setVisibility(View.GONE);
        }

        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Unlike the gender and race listeners, both name and code are cleared here.
        owner.owner.selectedRelationName = "";
        owner.owner.selectedRelationCode = "";
    }
}
