/*
 * Expands or collapses the keyword settings panel of AdvancedSearchDialog, with the same slide-in
 * animation and icon rotation as the other panel toggles, then refreshes the dialog's filter
 * visibility.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import malaysia.gov.my.gosgstag.R;

class SearchPanelToggleListener implements View.OnClickListener {

    final AdvancedSearchDialog dialog;

    SearchPanelToggleListener(AdvancedSearchDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        if (dialog.keywordSettings.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(dialog.activity, R.anim.slide_in_from_left);
            dialog.keywordSettings.startAnimation(animation);
            dialog.keywordSettings.setVisibility(View.VISIBLE);
            dialog.keywordIcon.setRotation(90);

            // Opening the panel with an empty search box marks the input with an error and focuses
            // it to prompt for a keyword, but the panel still opens; closing never checks the
            // input.
            if (dialog.searchInput.getText().toString().equals("")) {
                dialog.searchInput.setError(dialog.activity.getResources().getString(R.string.search_empty_word));
                dialog.searchInput.requestFocus();
            }
        } else {
            dialog.keywordSettings.setVisibility(View.GONE);
            dialog.keywordIcon.setRotation(0);
        }

        dialog.updateFilterVisibility();

    }

}
