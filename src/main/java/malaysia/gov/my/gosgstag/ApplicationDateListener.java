/*
 * Handles a date chosen in a DatePickerDialog by writing it into the activity's shared calendar,
 * then showing it as dd/MM/yyyy in the end-date field and storing it as yyyy-MM-dd in maxDate.
 */
package malaysia.gov.my.gosgstag;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class ApplicationDateListener implements DatePickerDialog.OnDateSetListener {

    final ApplicationMngtActivity activity;

    ApplicationDateListener(ApplicationMngtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the year, month and day fields are set, so the calendar keeps its time of day.
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);



        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat msdf = new SimpleDateFormat("yyyy-MM-dd");
        activity.endDateEdit.setText(sdf.format(activity.calendar.getTime()));

        activity.maxDate =  msdf.format(activity.calendar.getTime());

    }
}
