/*
 * Logs out by loading the app's logout URL in a hidden WebView. It first sets the stored session
 * cookie for that URL so the page request carries it. When the activity is destroyed, every cookie
 * in the app's cookie manager is removed, and LogoutValueCallback receives the result.
 */
package malaysia.gov.my.gosgstag;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class LogoutActivity extends androidx.appcompat.app.AppCompatActivity
{
    WebView webView;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        String logoutUrl = ((GlobalClass) getApplicationContext()).getLogoutUrl();
        String sessionCookie = ((GlobalClass) getApplicationContext()).getSessionCookie();
        this.webView = (WebView) findViewById(R.id.wv_logout);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setVisibility(View.GONE);

        // A blank session cookie is not set on the logout URL.
        if (!sessionCookie.equals(""))
        {
            ((GlobalClass) getApplicationContext()).getCookieManager().setCookie(logoutUrl, sessionCookie);
        }
        // The client is attached before loadUrl so it sees the first page load.
        this.webView.setWebViewClient(new LogoutWebViewClient(this));
        this.webView.loadUrl(logoutUrl);
    }

    protected void onDestroy() {
        // Cookies are cleared only if some exist; the removal itself is asynchronous.
        if (((GlobalClass) getApplicationContext()).getCookieManager().hasCookies())
        {
            ((GlobalClass) getApplicationContext()).getCookieManager().removeAllCookies(new LogoutValueCallback(this));
        }
        super.onDestroy();
    }
}
