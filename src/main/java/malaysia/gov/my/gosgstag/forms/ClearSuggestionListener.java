package malaysia.gov.my.gosgstag.forms;

import android.view.View;

//click on clear suggestions button for state name
class ClearSuggestionListener implements View.OnClickListener {
    final AddressStateCallback owner;

    ClearSuggestionListener(AddressStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The current name is saved so SuggestionDismissListener can restore it if the user picks
        // nothing.
        owner.owner.lastPhoneNo = owner.owner.stateName;//remember the previous one inputted by user

        // An empty stateName is what lets the dismiss listener act.
        owner.owner.stateName = "";
        owner.owner.stateInput.setText(" ");
        owner.owner.stateInput.showDropDown();
    }
}
