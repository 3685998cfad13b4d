/*
 * Stores the chosen profile status text and sets up the reason field from it. When the status
 * equals the profile_status_act string, the field is disabled with the inactive border. Otherwise
 * it is enabled with the normal border.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

//profile status list spinner.
class ProfileStatusListener implements AdapterView.OnItemSelectedListener {
    final AddFamilyMemberFragment owner;

    ProfileStatusListener(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int pos,
                               long id) {
        // selectedStatusName receives the displayed status text, which is compared against the string
        // resource below.
        owner.selectedStatusName = owner.statusAdapter.getItem(pos);//get status by dropdown position

        if (owner.selectedStatusName.equals(owner.getResources().getString(R.string.profile_status_act))) {
            owner.reasonEditText.setEnabled(false);
            owner.reasonEditText.setBackground(owner.getResources().getDrawable(R.drawable.roundedview_boarder3_inac));
            // The reason is cleared in both branches, so any status change discards text already
            // typed.
            owner.reasonEditText.setText("");
        } else {
            owner.reasonEditText.setEnabled(true);
            owner.reasonEditText.setBackground(owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
            owner.reasonEditText.setText("");
        }

        // Child 0 of the spinner is the view showing the current selection. If it is missing or is
        // not a TextView, the exception is ignored and the colour stays as it was.
        try {
            ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }

    }

    public void onNothingSelected(AdapterView<?> adapterView) {
        // Only the status name is cleared; the reason field keeps its current enabled state.
        owner.selectedStatusName = "";
    }
}
