/*
 * Restarts the agency search from page one when the keyboard's enter key or done action fires. It
 * resets the owner's page number and both loading flags, then runs the owner's search with the
 * current search text.
 */
package malaysia.gov.my.gosgstag;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AgencySearchEditorListener implements TextView.OnEditorActionListener {
    final AgencyOnlineSearch owner;

    AgencySearchEditorListener(AgencyOnlineSearch owner) {
        this.owner = owner;
    }

    // Starts a new search when enter or done is pressed on the keyboard
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Key-up and other non-down key events are consumed here, so one press of enter starts
        // only one search.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
            return true;

        boolean keypadEnter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;

        if (keypadEnter || actionId == EditorInfo.IME_ACTION_DONE) {
            // These resets must come before the search call so that it starts fresh from page one
            // with no load marked as in progress.
            owner.currentPage = 1;
            owner.loadingPage = false;
            owner.loadingLetters = false;
            owner.searchAgencies(owner.searchEditText.getText().toString(), owner.progressView, true);
            return true;
        }
        return false;
    }
}
