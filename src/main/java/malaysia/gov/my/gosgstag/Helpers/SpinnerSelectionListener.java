/*
 * Copies the chosen spinner entry's label and secondary code into the SchoolFilterDialog's
 * specLabel and specCode, clearing both to empty strings when nothing is selected.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final SchoolFilterDialog dialog;

    SpinnerSelectionListener(SchoolFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.specLabel = dialog.specAdapter.getItem(position);
        dialog.specCode = dialog.specAdapter.getSecondaryValue(position);
        try {
            // Child 0 is the view showing the current selection; it is turned black, and a missing
            // or non-text child is ignored.
            TextView textView = ((TextView) (parent.getChildAt(0)));
            textView.setTextColor(Color.BLACK);
        } catch (Exception ignored) { }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        dialog.specLabel = "";
        dialog.specCode = "";
    }
}
