/*
 * Loads the OKU status on PersonalDetailsFragment whenever the watched button becomes checked;
 * unchecking it does nothing.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PersonalDetailsFragment owner;

    CheckedChangeListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            owner.loadOkuStatus(owner.progressIndicator);
        }
    }
}
