/*
 * Keeps AdvanceAgencyDialog's ministry choice in step with its first spinner.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FirstSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AdvanceAgencyDialog dialog;

    FirstSpinnerListener(AdvanceAgencyDialog advanceAgencyDialog) {
        this.dialog = advanceAgencyDialog;
    }

    /**
     * Label and code are read from the same adapter position and stored before loadLetters() runs.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.dialog.selectedMinistryLabel = this.dialog.ministryAdapter.getItem(position);
        this.dialog.ministryCode = this.dialog.ministryAdapter.getItemExtra(position);
        this.dialog.loadLetters();
        // The spinner's first child view is set to black; if it is missing or not a TextView, the
        // error is ignored.
        try{
            ((TextView)parent.getChildAt(0)).setTextColor(Color.BLACK);
        }catch(Exception e){

        }
    }

    /**
     * Clears both fields to "" rather than null.
     */
    public void onNothingSelected(AdapterView<?> parent) {
        this.dialog.selectedMinistryLabel = "";
        this.dialog.ministryCode = "";
    }
}
