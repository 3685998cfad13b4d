/*
 * Keeps HealthActivity's blood type in step with its spinner. A selection copies the adapter's
 * label and id at that position, and losing the selection sets both to empty strings.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HealthSpinnerListener implements AdapterView.OnItemSelectedListener {
    final HealthBloodTypeCallback owner;

    HealthSpinnerListener(HealthBloodTypeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int section, long id) {
        owner.activity.bloodTypeValue = owner.activity.bloodTypeAdapter.getItem(section);
        owner.activity.bloodTypeId = owner.activity.bloodTypeAdapter.getIdAt(section);
        // Colours the spinner's first child view black; if that view is missing or is not a
        // TextView, the exception is ignored.
        try {
            ((TextView)adapterView.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception ex) {}
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        owner.activity.bloodTypeValue = "";
        owner.activity.bloodTypeId = "";
    }
}
