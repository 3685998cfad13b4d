/*
 * Shows a login page in a WebView with JavaScript and DOM storage turned on. The URL and an INJECT
 * flag come from the launching intent. Without INJECT, the page gets a language query of EN or MY
 * from the app settings. In that case any stored session cookie is first checked with the server
 * through LoginResponseCallback, which can finish this screen with the cookie as its result. Page
 * events go to LoginWebViewClient and LoginWebChromeClient, both given this activity.
 */
package malaysia.gov.my.gosgstag;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.wang.avi.AVLoadingIndicatorView;

public class LoginActivity extends ThemedActivity
{
    /**
     * Static, so a URL passed to one instance stays in place for a later instance started without
     * extras.
     */
    private static String loginUrl = "";
    WebView webView;
    AVLoadingIndicatorView progressView;
    String cookie;
    /**
     * Checked by LoginResponseCallback before it shows the WebView.
     */
    boolean destroyed = false;
    boolean inject = false;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            loginUrl = extras.getString("URL");
            try
            {
                // getBoolean gives false when the INJECT key is missing; the catch also leaves
                // inject false on any other exception.
                inject = extras.getBoolean("INJECT");
            }
            catch (Exception e)
            {
                inject = false;
            }
        }

        this.cookie = ((GlobalClass) getApplicationContext()).getSessionCookie();
        // Language 1 selects EN; any other value selects MY.
        String str = ((GlobalClass) getApplicationContext()).getLanguage() == 1 ? "EN" : "MY";
        this.webView = (WebView) findViewById(R.id.wv_login);
        this.progressView = (AVLoadingIndicatorView) findViewById(R.id.progress);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);

        if (inject && !this.cookie.equals("")) {
        }

        this.webView.setWebViewClient(new LoginWebViewClient(this));
        this.webView.setWebChromeClient(new LoginWebChromeClient(this));
        String cookieInStorage = ((GlobalClass) getApplicationContext()).getSessionCookie();

        // The cookie check runs asynchronously, so the page load below still starts; a successful
        // check then closes the activity.
        if (!inject && cookieInStorage != null && !cookieInStorage.equals(""))
        {
            loginWithCookie(cookieInStorage);
        }

        if (inject)
        {
            this.webView.loadUrl(loginUrl);
        }
        else
        {
            // For example, language 1 loads the URL with ?language=EN appended.
            this.webView.loadUrl(loginUrl + "?language=" + str);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loginWithCookie(String str)
    {
        GlobalClass globalClass = (GlobalClass) getApplicationContext();
        // The same cookie goes both to the status request and to the callback, which hands it back
        // to the caller on success.
        globalClass.apiService.checkOkStatus(str, ((GlobalClass) getApplicationContext()).getLanguage()).enqueue(new LoginResponseCallback(this, str));
    }
}
