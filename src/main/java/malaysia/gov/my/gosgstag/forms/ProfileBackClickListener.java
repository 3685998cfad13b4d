/*
 * Asks the hosting ProfileActivity to request image permission on click; if the activity is
 * missing or of another type, the exception is ignored and nothing happens.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import malaysia.gov.my.gosgstag.ProfileActivity;

class ProfileBackClickListener implements View.OnClickListener {
    final PersonalDetailsFragment owner;

    ProfileBackClickListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            ((ProfileActivity)owner.getActivity()).requestImagePermission();
        }
        catch (Exception ignored) {

        }
    }
}
