/*
 * Flags the mobile field as soon as it gains focus while empty. It shows a red label, the error
 * border, a disabled update button and the missing-number hint. Losing focus, or gaining it with
 * text present, changes nothing. MobileTextWatcher clears the error when the text changes during
 * editing.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import malaysia.gov.my.gosgstag.R;

class MobileFocusListener implements View.OnFocusChangeListener {
    final ChangeMobileFragment owner;

    MobileFocusListener(ChangeMobileFragment changeMobileFragment) {
        owner = changeMobileFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            if(owner.mobileField.getText().toString().equals("")){
                owner.phoneLabel.setTextColor(owner.getResources().getColor(R.color.SeaRed));
                owner.mobileField.setBackground(owner.getResources().getDrawable((R.drawable.roundedview_boarder4)));
                owner.updateButton.setEnabled(false);
                owner.updateButton.setBackground(owner.getResources().getDrawable(R.drawable.roundedbutton5));
                owner.missingNumberHint.setVisibility(View.VISIBLE);
            }
        }
    }
}
