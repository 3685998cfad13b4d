/*
 * Records the blood type chosen on HealthFragment's spinner: the chosen entry goes to
 * bloodTypeValue and the code at the same position to bloodTypeId, which HealthSubmitListener
 * later sends.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BloodTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final BloodTypeCallback owner;

    BloodTypeSelectListener(BloodTypeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.owner.bloodTypeValue = owner.owner.bloodTypeAdapter.getItem(position);
        owner.owner.bloodTypeId = owner.owner.bloodTypeAdapter.getCodeAt(position);

        // Recolours the spinner's shown text black; a missing or non-TextView first child is
        // ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With no selection both fields become empty strings.
        owner.owner.bloodTypeValue = "";
        owner.owner.bloodTypeId = "";
    }
}
