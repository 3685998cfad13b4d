/*
 * Handles a tap on the corresponding-state field: it saves the current name for
 * CorrespondingDismissListener, blanks the name, puts a space in the field and opens the dropdown.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class CorrespondingClearClickListener implements View.OnClickListener {
    final CorrespondingStateCallback owner;

    CorrespondingClearClickListener(CorrespondingStateCallback correspondingStateCallback) {
        owner = correspondingStateCallback;
    }

    @Override
    public void onClick(View v) {
        // This must run before the name is blanked, or there is nothing left to restore.
        owner.owner.lastPhoneNo = owner.owner.corrStateName;
        owner.owner.corrStateName = "";
        owner.owner.corrStateInput.setText(" ");
        owner.owner.corrStateInput.showDropDown();
    }
}
