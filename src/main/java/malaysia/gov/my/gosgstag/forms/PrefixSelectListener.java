package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PrefixSelectListener implements AdapterView.OnItemSelectedListener {

    final PersonalDetailsFragment owner;

    PrefixSelectListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    /**
     * Stores the dial code in mobileDialCode, read from phoneCodeAdapter. For example, "+60
     * Malaysia" gives "60".
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long myID) {
        //on selecting a spinner item
        owner.mobileDialCode  = owner.phoneCodeAdapter.getItem(position).toString().replaceAll("^\\+", "").split(" ")[0];

        // Show the selected item's text in black
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        owner.mobileDialCode = "";
    }

}
