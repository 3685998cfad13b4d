package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.AutoCompleteTextView;

import malaysia.gov.my.gosgstag.R;

/**
 * Restores or flags the permanent postcode when the dropdown closes with nothing chosen.
 */
class AreaDismissListener implements AutoCompleteTextView.OnDismissListener {
    final PostcodeCallback owner;
    AreaDismissListener(PostcodeCallback owner) { this.owner = owner; }

    @Override
    public void onDismiss() {

        // Acts only after the clear click emptied the value and the popup has really closed.
        if(owner.owner.postcodeValue.equals("")) {
            if (!owner.owner.postcodeInput.isPopupShowing()) {
                // With a previous value, restore it and clear its missing mark. With none, show the
                // missing-postcode error and mark the field missing.
                if (!owner.owner.lastPhoneNo.equals("")) {
                    owner.owner.postcodeValue = owner.owner.lastPhoneNo;
                    owner.owner.postcodeInput.setText(owner.owner.postcodeValue);
                    owner.owner.postcodeLabel.setTextColor(owner.owner.getResources().getColor(R.color.Black));
                    owner.owner.postcodeInput.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
                    owner.owner.missingPostcodeLabel.setVisibility(View.GONE);

                    owner.owner.removeMissingField(owner.owner.postcodeInput.getTag().toString());

                } else {
                    owner.owner.postcodeLabel.setTextColor(owner.owner.getResources().getColor(R.color.SeaRed));
                    owner.owner.postcodeInput.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder4));
                    owner.owner.missingPostcodeLabel.setVisibility(View.VISIBLE);

                    owner.owner.addMissingField(owner.owner.postcodeInput.getTag().toString());
                }
            }
        }
    }
}
