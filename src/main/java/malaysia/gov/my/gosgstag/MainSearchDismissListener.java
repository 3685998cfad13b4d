/*
 * When the search UI is dismissed, hides MainActivity's soft keyboard.
 */
package malaysia.gov.my.gosgstag;

import android.app.SearchManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MainSearchDismissListener implements SearchManager.OnDismissListener{
    final MainActivity activity;
    MainSearchDismissListener(MainActivity activity){this.activity = activity;}
    @Override
    public void onDismiss() {
        // Tries the focused view's window token first; getCurrentFocus can return null, hence the
        // check.
        View v = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null){
            imm.hideSoftInputFromWindow(v.getWindowToken(),0);
        }
        // Then hides again through the decor view's token with HIDE_NOT_ALWAYS, which also covers
        // the no-focus case; errors are ignored.
        try{
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }catch(Exception ex){}

    }
}
