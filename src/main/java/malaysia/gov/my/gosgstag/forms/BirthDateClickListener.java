/*
 * Opens a date picker for the birth date on the personal details form when its field is clicked.
 * The picker starts from the date held in the owner's calendar and reports the chosen date to the
 * owner's dateSetListener.
 */
package malaysia.gov.my.gosgstag.forms;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;

class BirthDateClickListener implements View.OnClickListener {

    final PersonalDetailsFragment owner;

    BirthDateClickListener(PersonalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden first so it is not left covering the dialog.
        InputMethodManager imm = (InputMethodManager) owner.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        DatePickerDialog datePickerDialog = new DatePickerDialog(owner.getContext(), owner.dateSetListener, owner.calendar
                .get(Calendar.YEAR), owner.calendar.get(Calendar.MONTH),
                owner.calendar.get(Calendar.DAY_OF_MONTH));
        // The latest pickable date comes from the user's registration date; if reading it throws,
        // the picker opens with no upper bound.
        try {
            datePickerDialog.getDatePicker().setMaxDate(owner.user.getRegistrationDate2());
        } catch(Exception e) {

        }

        datePickerDialog.show();
    }
}
