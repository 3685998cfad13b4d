/*
 * Expands or collapses the specifications panel of AdvancedSearchDialog. Opening slides it in from
 * the left and turns its icon to 90 degrees; closing hides it at once and resets the icon to 0.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import malaysia.gov.my.gosgstag.R;

class SecondaryPanelToggleListener implements View.OnClickListener {

    final AdvancedSearchDialog dialog;

    SecondaryPanelToggleListener(AdvancedSearchDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        if (dialog.specificationsSettings.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(dialog.activity, R.anim.slide_in_from_left);
            dialog.specificationsSettings.startAnimation(animation);
            dialog.specificationsSettings.setVisibility(View.VISIBLE);
            dialog.specificationsIcon.setRotation(90);
        } else {
            dialog.specificationsSettings.setVisibility(View.GONE);
            dialog.specificationsIcon.setRotation(0);
        }

        // Runs on both paths so the dialog's filter visibility reflects the new panel state.
        dialog.updateFilterVisibility();

    }

}
