package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class TopicClearClickListener implements View.OnClickListener {
    final PostcodeCallback owner;
    TopicClearClickListener(PostcodeCallback owner) { this.owner = owner; }
    @Override
    public void onClick(View view) {
        // Saves the current postcode for TopicDismissListener, then clears the field and opens the
        // dropdown.
        owner.owner.lastPhoneNo = owner.owner.corrPostcodeValue;

        owner.owner.corrPostcodeValue = "";

        owner.owner.corrPostcodeInput.setText(" ");
        owner.owner.corrPostcodeInput.showDropDown();
    }
}
