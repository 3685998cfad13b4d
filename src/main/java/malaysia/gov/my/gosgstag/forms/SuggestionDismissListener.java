/*
 * When the state suggestion dropdown closes with no state chosen, this restores the state name
 * saved by the clear button. If none was saved, it flags the state field as missing.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.AutoCompleteTextView;

import malaysia.gov.my.gosgstag.R;

//when the state suggestion is dismissed
class SuggestionDismissListener implements AutoCompleteTextView.OnDismissListener {
    final AddressStateCallback owner;

    SuggestionDismissListener(AddressStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // Acts only when stateName is empty, as after the clear button, and the popup is really
        // closed; a dismiss that leaves the popup showing changes nothing.
        if (owner.owner.stateName.equals("") && !owner.owner.stateInput.isPopupShowing()) {

            // ClearSuggestionListener copies the previous stateName into lastPhoneNo before
            // emptying it, so this branch puts that name back. stateId is not changed here and
            // keeps its earlier value.
            if (!owner.owner.lastPhoneNo.equals("")) {//remember the previous search phrase
                owner.owner.stateName = owner.owner.lastPhoneNo;
                owner.owner.stateInput.setText(owner.owner.stateName);

                owner.owner.stateLabel.setTextColor(owner.owner.getResources().getColor(R.color.Black));
                owner.owner.stateInput.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
                owner.owner.missingStateLabel.setVisibility(View.GONE);
                // The input's tag is the key shared by removeMissingField and addMissingField, so
                // it must be set on stateInput.
                owner.owner.removeMissingField(owner.owner.stateInput.getTag().toString());
            } else {
                // With nothing to restore, the field is marked missing in red and its tag is added
                // to the missing fields.
                owner.owner.stateLabel.setTextColor(owner.owner.getResources().getColor(R.color.SeaRed));
                owner.owner.stateInput.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder4));
                owner.owner.missingStateLabel.setVisibility(View.VISIBLE);
                owner.owner.addMissingField(owner.owner.stateInput.getTag().toString());
            }
        }
    }
}
