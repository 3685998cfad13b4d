/*
 * Applies a date picked in the birth-date dialog to the fragment's shared calendar. It shows the
 * date as dd/MM/yyyy, stores it as epoch milliseconds in newDateOfBirth and clears the
 * missing-date error.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final PersonalDetailsFragment owner;

    DateSetListener(PersonalDetailsFragment formSegmentSub) {
        owner = formSegmentSub;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        owner.calendar.set(Calendar.YEAR, year);
        // The month is zero-based both here and in Calendar, so it passes straight through.
        // Picking 5 March 1990 gives month 2 and the text "05/03/1990".
        owner.calendar.set(Calendar.MONTH, month);
        owner.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        owner.dobInput.setText(sdf.format(owner.calendar.getTime()));
        // Only the date fields were set, so these milliseconds also carry whatever time of day the
        // calendar already held.
        owner.newDateOfBirth = owner.calendar.getTime().getTime() + "";
        owner.missingDobLabel.setVisibility(View.GONE);
        owner.removeMissingField(owner.dobInput.getTag().toString());
    }
}
