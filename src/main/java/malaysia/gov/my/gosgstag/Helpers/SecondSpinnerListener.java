/*
 * Handles the type2 spinner of SchoolFilterDialog. Unlike the state listener, it does not touch
 * the error texts or the submit button. A cleared selection empties both fields without reloading
 * anything.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Stores the chosen type2 label and code and reloads the district list through
 * fetchFilteredResults.
 */
class SecondSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SchoolFilterDialog screen;

    SecondSpinnerListener(SchoolFilterDialog screen) {
        this.screen = screen;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        screen.type2Label = screen.type2Adapter.getItem(position);
        screen.type2Code = screen.type2Adapter.getSecondaryValue(position);
        // The reload runs for every reported selection, so it uses the label and code stored just
        // above.
        screen.fetchFilteredResults();

        // Colours the selected view black. A missing or non-text child is ignored.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        screen.type2Label = "";
        screen.type2Code = "";
    }
}
