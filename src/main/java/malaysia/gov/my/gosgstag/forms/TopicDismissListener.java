package malaysia.gov.my.gosgstag.forms;

import android.widget.AutoCompleteTextView;

class TopicDismissListener implements AutoCompleteTextView.OnDismissListener {
    final PostcodeCallback owner;
    TopicDismissListener(PostcodeCallback owner) { this.owner = owner; }

    @Override
    public void onDismiss() {

        // If the popup closed with nothing picked, restores the value saved by the clear click,
        // even an empty one.
        if(owner.owner.corrPostcodeValue.equals("")) {
            if (!owner.owner.corrPostcodeInput.isPopupShowing()) {

                owner.owner.corrPostcodeValue = owner.owner.lastPhoneNo;

                owner.owner.corrPostcodeInput.setText(owner.owner.corrPostcodeValue);
            }
        }
    }
}
