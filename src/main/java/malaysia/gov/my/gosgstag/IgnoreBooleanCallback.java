/*
 * Receives a Boolean through ValueCallback and discards it without any action.
 */
package malaysia.gov.my.gosgstag;

import android.webkit.ValueCallback;

class IgnoreBooleanCallback implements ValueCallback<Boolean> {
    final GlobalClass application;

    IgnoreBooleanCallback(GlobalClass application) { this.application = application; }

    @Override
    public void onReceiveValue(Boolean bool) { }
}
