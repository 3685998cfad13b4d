/*
 * Flips the personal details form between editable and read-only on each click, applying the new
 * state through setFormEnabled.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final PersonalDetailsFragment owner;

    ToggleClickListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editable = !owner.editable;
        owner.setFormEnabled(owner.editable);
    }
}
