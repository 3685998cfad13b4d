/*
 * Makes the login screen's progress indicator visible on each progress update, whatever the
 * progress value is.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class LoginWebChromeClient extends WebChromeClient
{
    final LoginActivity activity;

    LoginWebChromeClient(LoginActivity loginActivity)
    {
        this.activity = loginActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressView.setVisibility(View.VISIBLE);
    }
}
