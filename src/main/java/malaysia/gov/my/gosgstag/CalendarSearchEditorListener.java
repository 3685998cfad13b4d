/*
 * Runs CalendarActivity.searchAgency with the search field's text when the keyboard's Enter key or
 * Done action fires.
 */
package malaysia.gov.my.gosgstag;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CalendarSearchEditorListener implements TextView.OnEditorActionListener {
    final CalendarActivity activity;
    CalendarSearchEditorListener(CalendarActivity activity){this.activity= activity;}
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Key events other than ACTION_DOWN are consumed without searching, so one Enter press
        // (down then up) searches only once.
        if (event != null && event.getAction()!= KeyEvent.ACTION_DOWN){
            return true;
        }
        // Parsed as (event present and Enter) or Done, so a Done action matches even when event is
        // null.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId== EditorInfo.IME_ACTION_DONE){
            activity.searchAgency(activity.searchText.getText().toString());
            return true;}
        return false;
    }
}
