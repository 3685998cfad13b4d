/*
 * Runs the same fresh agency directory search as the search button when the keyboard's Enter key
 * or Done action fires.
 */
package malaysia.gov.my.gosgstag;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AgencyDirectorySearchEditorListener implements TextView.OnEditorActionListener {
    final AgencyDirectory directory;
    AgencyDirectorySearchEditorListener(AgencyDirectory directory){this.directory=directory;}
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Non-down events are consumed unhandled, so an Enter press searches once, on key down.
        if (event != null && event.getAction()!= KeyEvent.ACTION_DOWN){
            return true;
        }
        // Since && binds before ||, Done searches even with a null event.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId== EditorInfo.IME_ACTION_DONE){
            directory.currentPage =1; directory.isBusy = false;directory.isSearching=false; directory.loadAgencies(directory.searchText.getText().toString(), directory.progressView, true);
            directory.hideKeyboard();
            return true;}
        return false;
    }
}
