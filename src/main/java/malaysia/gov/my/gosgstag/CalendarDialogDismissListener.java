/*
 * Button handler for dialogs in CalendarActivity.MonthFragment; whatever the which value, a press
 * simply dismisses the dialog.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;

class CalendarDialogDismissListener implements DialogInterface.OnClickListener {
    final CalendarActivity.MonthFragment host;
    CalendarDialogDismissListener(CalendarActivity.MonthFragment host){this.host = host;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
