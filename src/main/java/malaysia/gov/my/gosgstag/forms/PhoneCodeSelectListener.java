/*
 * Keeps permPhoneNo on the personal details form in step with the phone-code spinner's selection.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PhoneCodeSelectListener implements AdapterView.OnItemSelectedListener {

    final PersonalDetailsFragment owner;

    PhoneCodeSelectListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    /**
     * Removes a leading plus and everything after the first space, so '+1 Canada' stores '1'.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long myID) {
        //on selecting a spinner item
        owner.permPhoneNo = owner.phoneCodeAdapter.getItem(position).toString().replaceAll("^\\+", "").split(" ")[0];

        // Show the selected item's text in black
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    /**
     * With nothing selected, permPhoneNo is reset to empty.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        owner.permPhoneNo = "";
    }

}
