/*
 * Opens a date picker that starts at the activity's calendar date and cannot go earlier than
 * minDate, and sends the picked date to the activity's endDateListener.
 */
package malaysia.gov.my.gosgstag;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class ApplicationDatePickerListener implements View.OnClickListener {
    final ApplicationMngtActivity activity;

    ApplicationDatePickerListener(ApplicationMngtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // hide the soft keyboard before showing the picker
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the values pass
        // through unchanged.
        DatePickerDialog dialog = new DatePickerDialog(activity, activity.endDateListener, activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH),
                activity.calendar.get(Calendar.DAY_OF_MONTH));

        try {
            // minDate must be in yyyy-MM-dd form. An empty string leaves the picker with no lower
            // bound, and a null or unparseable value is swallowed by the catch, so the dialog
            // still opens.
            if (activity.minDate.length() > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                dialog.getDatePicker().setMinDate(sdf.parse(activity.minDate).getTime());
            }
        } catch (Exception e) {
        }

        dialog.show();
    }
}
