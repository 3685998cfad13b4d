/*
 * Toggles BookmarkActivity between normal and edit mode, using the edit button's own label as the
 * only record of the current mode.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class EditDoneClickListener implements View.OnClickListener {
    final BookmarkActivity activity;

    EditDoneClickListener(BookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The label is compared with the localized edit string, so any other text, including done,
        // counts as edit mode and closes the bar.
        if (activity.editButton.getText().toString().equals(activity.getResources().getString(R.string.edit))) {
            activity.showEditBar();
            activity.editButton.setText(activity.getResources().getString(R.string.done));
        } else {
            activity.hideEditBar();
            activity.editButton.setText(activity.getResources().getString(R.string.edit));
        }
    }
}
