/*
 * Ends a loading state on the add-family-member form: it clears the existing-member flag,
 * re-enables the root layout and hides the secondary progress bar.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class ResetLoadingRunnable implements Runnable {

    final AddFamilyMemberFragment owner;

    ResetLoadingRunnable(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The flag is static, so clearing it affects every instance of the fragment.
        AddFamilyMemberFragment.hasExistingMember = false;
        owner.rootLayout.setEnabled(true);
        owner.secondaryProgressBar.setVisibility(View.GONE);
    }
}
