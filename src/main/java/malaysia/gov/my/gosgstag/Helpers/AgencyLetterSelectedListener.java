/*
 * Keeps the AdvanceAgencyDialog's letter selection in step with its spinner. A chosen position
 * copies the item and its extra value from letterAdapter, and no selection clears both fields to
 * empty strings.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AgencyLetterSelectedListener implements AdapterView.OnItemSelectedListener {
    final AdvanceAgencyDialog dialog;

    AgencyLetterSelectedListener(AdvanceAgencyDialog advanceAgencyDialog) {
        this.dialog = advanceAgencyDialog;
    }

    /**
     * Stores the chosen item as selectedLetterLabel and its code as selectedLetterCode.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.dialog.selectedLetterLabel = this.dialog.letterAdapter.getItem(position);
        this.dialog.selectedLetterCode = this.dialog.letterAdapter.getItemExtra(position);
        // Colours the shown item black; a missing or non-TextView first child is ignored by the
        // empty catch.
        try{
            ((TextView)parent.getChildAt(0)).setTextColor(Color.BLACK);
        }catch (Exception e){

        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
        this.dialog.selectedLetterLabel = "";
        this.dialog.selectedLetterCode = "";
    }
}
