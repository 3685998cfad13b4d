/*
 * Calls PersonalDetailsFragment's submitUpdate on each click, with no checks of its own.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final PersonalDetailsFragment owner;

    RefreshClickListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submitUpdate();
    }
}
