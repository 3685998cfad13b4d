/*
 * Expands or collapses the results list inside AdvancedSearchDialog. Opening slides the list in
 * from the left and turns the filter icon to 90 degrees; closing hides it at once and resets the
 * icon to 0.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import malaysia.gov.my.gosgstag.R;

class PrimaryPanelToggleListener implements View.OnClickListener {

    final AdvancedSearchDialog dialog;

    PrimaryPanelToggleListener(AdvancedSearchDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        if (dialog.resultsList.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(dialog.activity, R.anim.slide_in_from_left);
            dialog.resultsList.startAnimation(animation);
            dialog.resultsList.setVisibility(View.VISIBLE);
            dialog.filterIcon.setRotation(90);
        } else {
            dialog.resultsList.setVisibility(View.GONE);
            dialog.filterIcon.setRotation(0);
        }

        // Called after either branch so the dialog's filter visibility follows the panel's new
        // state.
        dialog.updateFilterVisibility();

    }

}
