/*
 * Keeps corrPhoneNo on the personal details form in step with the phone-code spinner's selection.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DialCodeSelectListener implements AdapterView.OnItemSelectedListener {

    final PersonalDetailsFragment owner;

    DialCodeSelectListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    /**
     * Drops a leading plus and everything after the first space, so '+44 United Kingdom' stores
     * '44' in corrPhoneNo.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long myID) {
        //on selecting a spinner item
        owner.corrPhoneNo = owner.phoneCodeAdapter.getItem(position).toString().replaceAll("^\\+", "").split(" ")[0];

        // Show the selected item's text in black
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    /**
     * With nothing selected, the stored code is reset to empty.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        owner.corrPhoneNo = "";
    }

}
