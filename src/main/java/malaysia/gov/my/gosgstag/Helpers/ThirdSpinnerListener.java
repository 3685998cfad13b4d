/*
 * Records the district chosen in SchoolFilterDialog's third spinner as a label and a code. It does
 * no reload or validation. A cleared selection sets both to empty strings.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ThirdSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SchoolFilterDialog screen;

    ThirdSpinnerListener(SchoolFilterDialog screen) {
        this.screen = screen;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        screen.distLabel = screen.distAdapter.getItem(position);
        screen.distCode = screen.distAdapter.getSecondaryValue(position);

        // The visible selected view is recoloured black. Any exception from a missing or non-text
        // child is ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        screen.distLabel = "";
        screen.distCode = "";
    }
}
