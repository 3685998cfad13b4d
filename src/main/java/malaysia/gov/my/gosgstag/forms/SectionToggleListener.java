/*
 * Toggles the change-email form between viewing and editing on each click by flipping isEditing.
 * The email field's enabled and focusable state, the edit button background and the update
 * button's visibility are all set from that flag.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import malaysia.gov.my.gosgstag.R;

//toggle editing of the email field
class SectionToggleListener implements View.OnClickListener {
    final ChangeEmailFragment owner;

    SectionToggleListener(ChangeEmailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Each click inverts the flag, so two clicks return the form to the state it started in.
        owner.isEditing = !owner.isEditing;
        owner.emailField.setEnabled(owner.isEditing);
        owner.emailField.setFocusable(owner.isEditing);
        owner.emailField.setFocusableInTouchMode(owner.isEditing);


        //toggle the visibility of update button
        if (owner.isEditing) {
            owner.editButtonContainer.setBackground(owner.getResources().getDrawable(R.drawable.roundedview_green_btn));
            owner.updateButton.setVisibility(View.VISIBLE);
        } else {
            owner.editButtonContainer.setBackground(owner.getResources().getDrawable(R.drawable.roundedview_red_btn));
            owner.updateButton.setVisibility(View.GONE);
        }
    }
}
