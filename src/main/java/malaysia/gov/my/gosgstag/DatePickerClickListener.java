/*
 * Opens a date picker for the start date on the application screen. It hides the keyboard first
 * and, when the activity has a maxDate, caps the selectable day at the day before it.
 */
package malaysia.gov.my.gosgstag;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final ApplicationMngtActivity activity;

    DatePickerClickListener(ApplicationMngtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any soft keyboard left open by a text field so it does not cover the dialog.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // The picker opens on the day held in activity.calendar and reports the chosen date to
        // activity.startDateListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, activity.startDateListener,
                activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH));
        // A maxDate that does not parse as yyyy-MM-dd is ignored, and the dialog still opens with
        // no cap.
        try {
            if (activity.maxDate.length() > 0) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(df.parse(activity.maxDate).getTime());
                // The cap is one day before maxDate, so a maxDate of day D allows at most day D-1;
                // an empty maxDate leaves the picker uncapped.
                endCalendar.add(Calendar.DAY_OF_MONTH, -1);
                datePickerDialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
            }
        }
        catch(Exception ignored) {}
        datePickerDialog.show();
}
}
