/*
 * Starts a search from the keyboard when Enter is pressed or the Done action fires.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment owner;

    SearchEditorActionListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
        // Key events other than a press are consumed without searching, so a hardware Enter
        // searches once, on key down.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        } else if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
            owner.performSearch(owner.searchText.getText().toString());
            return true;
        }
        // Other actions return false so the default editor handling still runs.
        return false;
    }
}
