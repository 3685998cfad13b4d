/*
 * Click handler for the traffic screen's suggestion list. It calls focusMarker with the tapped
 * suggestion, then hides the soft keyboard.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final TraficInfo info;

    SuggestionItemClickListener(TraficInfo info) {
        this.info = info;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int n, long k) {
        info.focusMarker(info.searchAdapter.getItem(n));
        View view = info.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) info.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view may be null, so the keyboard is hidden a second time with the decor
        // view's token.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Any exception from this second attempt is ignored, so the click handling has already
        // finished.
        try {
            imm.hideSoftInputFromWindow(info.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // do nothing
        }
    }
}
