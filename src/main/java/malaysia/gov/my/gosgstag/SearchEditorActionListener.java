/*
 * Keyboard action handler for the school search field. Pressing Enter, or the Done action, starts
 * a fresh keyword search when at least 3 characters have been typed.
 */
package malaysia.gov.my.gosgstag;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SchoolSearch search;

    SearchEditorActionListener(SchoolSearch search) {
        this.search = search;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Key events other than ACTION_DOWN are consumed here, so only the down half of an Enter
        // press can trigger a search.
        if(event!=null && event.getAction()!=KeyEvent.ACTION_DOWN) {
            return true;
        }
        if( (event !=null && event.getKeyCode() ==KeyEvent.KEYCODE_ENTER) || (
                actionId== EditorInfo.IME_ACTION_DONE)) {

            // Shorter input is consumed without starting a search.
            if (search.searchEditText.getText().toString().length() >= 3) {
                // A new search restarts at page 1 and hides earlier results before it is sent.
                search.currentPage = 1;
                search.isLoading = false;
                search.resultLayout.setVisibility(View.GONE);
                search.noResultView.setVisibility(View.GONE);
                search.isLastPage = false;
                search.searchByKeyword(search.searchEditText.getText().toString(), search.progressView, true);
                search.onSearchStarted();
            }
            return true;
        }
        // Other actions return false so the default editor handling still runs.
        return false;
    }
}
