/*
 * Switches ChangeMobileFragment between locked and editing on each tap of the edit container. The
 * mobile field and the country spinner follow editEnabled for enabled and focus state. The
 * container turns green while editing and red otherwise, and the update button is enabled only
 * while editing. MobileUpdateClickListener runs this same listener through callOnClick after
 * sending a number.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import malaysia.gov.my.gosgstag.R;

class EditToggleClickListener implements View.OnClickListener {
    final ChangeMobileFragment owner;

    EditToggleClickListener(ChangeMobileFragment changeMobileFragment) {
        owner = changeMobileFragment;
    }

    @Override
    public void onClick(View v) {
        // Flipped first because every line below reads the new value.
        owner.editEnabled = !owner.editEnabled;
        //Handles User Input
        owner.mobileField.setEnabled(owner.editEnabled);
        owner.mobileField.setFocusable(owner.editEnabled);
        owner.mobileField.setFocusableInTouchMode(owner.editEnabled);
        owner.countryCodeSpinner.setEnabled(owner.editEnabled);
        owner.countryCodeSpinner.setFocusable(owner.editEnabled);
        owner.countryCodeSpinner.setFocusableInTouchMode(owner.editEnabled);

        if(owner.editEnabled){
            //Enable-Mode
            owner.editButtonContainer.setBackground(owner.getResources().getDrawable(R.drawable.roundedview_green_btn));
            owner.updateButton.setEnabled(true);
            owner.updateButton.setBackground(owner.getResources().getDrawable(R.drawable.roundedbutton3));
        }
        else{
            owner.editButtonContainer.setBackground(owner.getResources().getDrawable(R.drawable.roundedview_red_btn));
            owner.updateButton.setEnabled(false);
            owner.updateButton.setBackground(owner.getResources().getDrawable(R.drawable.roundedbutton5));
        }
    }
}
