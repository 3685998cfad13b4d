/*
 * When the box becomes checked, asks the fragment's helper to fill the form from the identity
 * number now typed in idEditText, showing its progress bar; unchecking does nothing.
 */
package malaysia.gov.my.gosgstag.forms;

import android.widget.CompoundButton;

class FamilyMemberOkuCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AddFamilyMemberFragment owner;

    FamilyMemberOkuCheckListener(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            owner.fragmentHelper.fillFromIdentity(owner.progressBar, owner.idEditText.getText().toString());
        }
    }
}
