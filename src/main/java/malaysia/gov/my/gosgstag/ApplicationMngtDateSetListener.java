/*
 * Takes the date chosen in a date picker dialog and writes it into the activity's shared calendar.
 * It then publishes that date twice: as dd/MM/yyyy text in the start date field and as a
 * yyyy-MM-dd string in the activity's minDate field.
 */
package malaysia.gov.my.gosgstag;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class ApplicationMngtDateSetListener implements DatePickerDialog.OnDateSetListener
{

    final ApplicationMngtActivity activity;

    ApplicationMngtDateSetListener(ApplicationMngtActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged: the
        // third month arrives as 2.
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DAY_OF_MONTH, day);
        String dateString = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateString);
        // Both formats read the same calendar time, so the shown text and minDate always describe
        // the same day.
        SimpleDateFormat apiSdf = new SimpleDateFormat("yyyy-MM-dd");
        activity.startDateEdit.setText(sdf.format(activity.calendar.getTime()));
        activity.minDate = apiSdf.format(activity.calendar.getTime());
    }

}
