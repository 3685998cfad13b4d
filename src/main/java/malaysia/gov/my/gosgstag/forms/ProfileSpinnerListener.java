/*
 * Records the death-status code for the family-member form from the selected spinner row and shows
 * the selected text in black.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProfileSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddFamilyMemberFragment owner;

    ProfileSpinnerListener(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int pos,
                               long id) {
        // The code comes from extraAt at the same position, so the adapter's rows and codes must
        // stay in the same order.
        owner.selectedDeathStatusCode = owner.deathStatusAdapter.extraAt(pos);//get code by dropdown position

        try {
            ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }

    }

    public void onNothingSelected(AdapterView<?> adapterView) {
        // Resets to an empty code when the spinner loses its selection.
        owner.selectedDeathStatusCode = "";
    }
}
