/*
 * Opens a date picker for the add-family-member form after hiding the soft keyboard. It starts at
 * the date held in the fragment's calendar and passes the picked date to the fragment's
 * dateSetListener.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final AddFamilyMemberFragment owner;

    DatePickerClickListener(AddFamilyMemberFragment owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) owner.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment
        // is needed.
        DatePickerDialog datePickerDialog = new DatePickerDialog(owner.getContext(), owner.dateSetListener, owner.calendar
                .get(Calendar.YEAR), owner.calendar.get(Calendar.MONTH),
                owner.calendar.get(Calendar.DAY_OF_MONTH));

        //code below to prevent future date selection
        try {
            Calendar currentCalendar = Calendar.getInstance();
            // The maximum is the current time, so today is the latest day that can be picked.
            datePickerDialog.getDatePicker().setMaxDate(currentCalendar.getTimeInMillis());
        } catch (Exception e) {
        }

        datePickerDialog.show();
    }
}
