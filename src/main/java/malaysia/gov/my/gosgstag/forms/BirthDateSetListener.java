/*
 * Takes the date picked for a family member's birth date and writes it into the owner's calendar,
 * the visible date field and the millisecond string, then clears that field's missing and invalid
 * markers.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {

    final AddFamilyMemberFragment owner;

    BirthDateSetListener(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        owner.calendar.set(Calendar.YEAR, year);
        owner.calendar.set(Calendar.MONTH, month);
        owner.calendar.set(Calendar.DAY_OF_MONTH, day);
        // Shown as day/month/year, e.g. 5 March 2001 displays as 05/03/2001.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        owner.dobEditText.setText(format.format(owner.calendar.getTime()));
        // Stored as the calendar's epoch milliseconds turned into a decimal string.
        owner.dateOfBirthMillis = owner.calendar.getTime().getTime() + "";
        owner.missingDobText.setVisibility(View.GONE);
        owner.removeInvalidField(owner.dobEditText.getTag().toString());
    }
}
