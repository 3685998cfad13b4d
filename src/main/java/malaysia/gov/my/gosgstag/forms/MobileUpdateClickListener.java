/*
 * Sends the edited number to ProfileManager.updateMobileNumber as selectedCountryCode, then "*",
 * then the field text, e.g. "44*7911123456". This is the same form ChangeMobileFragment splits
 * when restoring. It then taps the edit container in code so that EditToggleClickListener flips
 * editEnabled.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import malaysia.gov.my.gosgstag.Helpers.ProfileManager;

class MobileUpdateClickListener implements View.OnClickListener {
    final ChangeMobileFragment owner;

    MobileUpdateClickListener(ChangeMobileFragment changeMobileFragment) {
        owner = changeMobileFragment;
    }

    @Override
    public void onClick(View v) {
        ProfileManager changeProfileManager = new ProfileManager(owner.getActivity(),owner.getContext());
        if (!owner.countryCodeSpinner.equals("")) {
            changeProfileManager.updateMobileNumber(owner.selectedCountryCode + "*" + owner.mobileField.getText().toString());
            //Refresh to disable edit mode
            owner.editButtonContainer.callOnClick();
        }
    }
}
