/*
 * Revalidates the mobile number on each edit made while ChangeMobileFragment is in edit mode.
 * beforeTextChanged resets the label, border, update button and both hints to the valid state.
 * afterTextChanged then reapplies an error if the new text is empty or shorter than nine
 * characters. The reset must come first so that a number growing long enough sheds its old error.
 * Changes made while editEnabled is false, such as the setText in onCreateView, leave the styling
 * alone.
 */
package malaysia.gov.my.gosgstag.forms;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import malaysia.gov.my.gosgstag.R;

class MobileTextWatcher implements TextWatcher {
    final ChangeMobileFragment owner;

    MobileTextWatcher(ChangeMobileFragment changeMobileFragment) {
        owner = changeMobileFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(owner.editEnabled){
            owner.phoneLabel.setTextColor(owner.getResources().getColor(R.color.Black));
            owner.mobileField.setBackground(owner.getResources().getDrawable(R.drawable.roundedview_boarder2));
            owner.updateButton.setEnabled(true);
            owner.updateButton.setBackground(owner.getResources().getDrawable(R.drawable.roundedbutton3));

            owner.missingNumberHint.setVisibility(View.GONE);
            owner.smallNumberHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Empty text shows the missing-number hint rather than the short-number one.
        if (s.toString().equals("")&& owner.editEnabled) {
            owner.phoneLabel.setTextColor(owner.getResources().getColor(R.color.SeaRed));
            owner.mobileField.setBackground(owner.getResources().getDrawable((R.drawable.roundedview_boarder4)));
            owner.updateButton.setEnabled(false);
            owner.updateButton.setBackground(owner.getResources().getDrawable(R.drawable.roundedbutton5));
            owner.missingNumberHint.setVisibility(View.VISIBLE);
        }else if(s.toString().length() < 9&& owner.editEnabled){
            owner.phoneLabel.setTextColor(owner.getResources().getColor(R.color.SeaRed));
            owner.mobileField.setBackground(owner.getResources().getDrawable((R.drawable.roundedview_boarder4)));
            owner.updateButton.setEnabled(false);
            owner.updateButton.setBackground(owner.getResources().getDrawable(R.drawable.roundedbutton5));
            owner.smallNumberHint.setVisibility(View.VISIBLE);
        }
    }
}
