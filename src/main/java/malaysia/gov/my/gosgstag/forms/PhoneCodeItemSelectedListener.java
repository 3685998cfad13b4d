package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PhoneCodeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final AddFamilyMemberFragment owner;
    PhoneCodeItemSelectedListener(AddFamilyMemberFragment owner) { this.owner = owner;  }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Strips a leading + and keeps the first word; for example, "+60 X" gives "60".
        owner.selectedDialCode = owner.mobileCodeAdapter.getItem(position).replaceAll("^\\+","").split(" ")[0];

        // If child 0 is absent or not a TextView, the colour change is skipped.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        }
        catch (Exception e) {}
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With no selection the code becomes empty.
        owner.selectedDialCode = "";
    }
}
