/*
 * Clears the agency search field and reruns the search with an empty query from page one when a
 * touch is released over the field's right-hand compound drawable.
 */
package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

class AgencySearchClearListener implements View.OnTouchListener {
    final AgencyOnlineSearch searchScreen;

    AgencySearchClearListener(AgencyOnlineSearch aos) {
        searchScreen = aos;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // Touch released on the clear icon at the right edge
            if(event.getX() >= (searchScreen.searchEditText.getWidth() - searchScreen.searchEditText.getCompoundDrawables()[2].getBounds().width() - searchScreen.searchEditText.getPaddingRight())) {
                searchScreen.searchEditText.setText("");
                searchScreen.currentPage = 1;
                searchScreen.loadingPage = false;
                searchScreen.loadingLetters = false;
                // The page number and both loading flags are reset before the empty-query search
                // call. Returning false lets the field handle the touch as well; for example, a
                // 400 px field with a 48 px icon and 16 px right padding clears on any x from 336
                // up.
                searchScreen.searchAgencies("", searchScreen.progressView, true);
            }
        }
        return false;
    }
}
