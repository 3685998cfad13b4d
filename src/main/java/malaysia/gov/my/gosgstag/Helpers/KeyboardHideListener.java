/*
 * On every scroll change in the observed view tree, this moves focus to the given layout and hides
 * the soft keyboard using the window token of the FeedbackDialog email field.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

class KeyboardHideListener implements ViewTreeObserver.OnScrollChangedListener{
    final RelativeLayout layout;
    final FeedbackDialog outer;

    KeyboardHideListener(FeedbackDialog outer, RelativeLayout view) {
        this.outer = outer;
        layout = view;
    }

    @Override
    public void onScrollChanged() {
        // Focus moves to the layout, away from any text field, before the keyboard is hidden.
        layout.requestFocus();
        // Any exception from the service lookup or the hide call is swallowed, so the scroll
        // carries on.
        try {
            InputMethodManager imm = (InputMethodManager) outer.activity.getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(outer.emailField.getWindowToken(), 0);
        }catch(Exception e){
        }
    }
}
