/*
 * Accepts a Boolean value callback for the logout screen and does nothing with the received value.
 */
package malaysia.gov.my.gosgstag;

import android.webkit.ValueCallback;

class LogoutValueCallback implements ValueCallback<Boolean> {
    final LogoutActivity activity;

    LogoutValueCallback(LogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(Boolean value) {
    }
}
