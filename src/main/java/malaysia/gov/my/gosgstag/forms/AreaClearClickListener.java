package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class AreaClearClickListener implements View.OnClickListener {
    final PostcodeCallback owner;
    AreaClearClickListener(PostcodeCallback owner) { this.owner = owner; }
    @Override
    public void onClick(View view) {
        // Saved so AreaDismissListener can restore it if nothing is picked.
        owner.owner.lastPhoneNo = owner.owner.postcodeValue;
        owner.owner.postcodeValue = "";
        owner.owner.postcodeInput.setText(" ");
        owner.owner.postcodeInput.showDropDown();
    }
}
