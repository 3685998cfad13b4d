/*
 * On click, hides the soft keyboard using the window token of Subscription's email field, then
 * calls submit. The keyboard is always hidden before submit runs.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SubscriptionHideKeyboardListener implements View.OnClickListener {
    final Subscription subscription;
    SubscriptionHideKeyboardListener(Subscription subscription){this.subscription = subscription;}
    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager)subscription.getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(subscription.emailInput.getWindowToken(), 0);
        subscription.submit();
    }
}
