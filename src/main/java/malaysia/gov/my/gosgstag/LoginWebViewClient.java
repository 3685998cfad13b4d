/*
 * Drives the login WebView. After each page finishes, it reads that URL's cookies from the app's
 * cookie manager and looks for a session cookie whose name contains "_shibsession_". In inject
 * mode the cookie is returned to the caller as an activity result once a "/profile" page loads.
 * Otherwise the WebView is hidden and the cookie goes to loginWithCookie. A null cookie string or
 * a main-frame load error marks the activity as destroyed and shows a network error dialog. SSL
 * errors ask the user, and the handler is passed to the OK and Cancel listeners.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.text.Html;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

class LoginWebViewClient extends WebViewClient {
    final LoginActivity activity;

    LoginWebViewClient(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Not cancelable, so only the OK button, through ExitResultDialogListener, closes it.
     */
    private void showNetworkErrorDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        String message = activity.getResources().getString(R.string.network_error_msg);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new ExitResultDialogListener(this));
        alertDialog.show();
        // Fonts are applied after show(), when the message and title views exist. Any failure here
        // is ignored.
        try {
            final Typeface tf = ((GlobalClass) activity.getApplicationContext()).getTypeface();
            TextView textView = alertDialog.getWindow().findViewById(android.R.id.message);
            textView.setTypeface(Typeface.create(tf, Typeface.NORMAL));
            // below code is to change title of the alertdialog to match the typeface
            int alertTitle = activity.getResources().getIdentifier("alertTitle", "id", "android");
            TextView alertTitleTV = alertDialog.getWindow().findViewById(alertTitle);
            alertTitleTV.setTypeface(Typeface.create(tf, Typeface.NORMAL));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The progress view is hidden after every finished page, including intermediate redirects.
        activity.progressView.setVisibility(View.GONE);
        String newCookie = ((GlobalClass) activity.getApplicationContext()).getCookieManager().getCookie(url);
        // A page that has cookies but no session cookie falls through both branches and nothing
        // happens.
        if (newCookie != null && newCookie.contains("_shibsession_")) {
            if (activity.inject) {
                // In inject mode, pages before the profile page are left to load even when the
                // session cookie is already present.
                if (url.contains("/profile")) {
                    // The caller reads the cookie from the "new_cookie" extra.
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("new_cookie", newCookie));
                    view.destroy();
                    activity.finish();
                }
            } else {
                view.setVisibility(View.GONE);
                activity.loginWithCookie(newCookie);
            }
        }
        // No cookies at all for the URL is treated the same as a network failure.
        if (newCookie == null) {
            activity.destroyed = true;
            view.setVisibility(View.GONE);
            showNetworkErrorDialog();
        }


    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only failures of the main document show the dialog. Errors on sub-resources are passed
        // to super and nothing else.
        if (request.isForMainFrame()) {
            activity.destroyed = true;
            activity.webView.setVisibility(View.GONE);
            showNetworkErrorDialog();
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        String message = "SSL Certificate error.";
        // Error codes other than these four keep the generic "SSL Certificate error." text.
        switch (error.getPrimaryError()) {
            case SslError.SSL_UNTRUSTED:
                message = "The certificate authority is not trusted.";
                break;
            case SslError.SSL_EXPIRED:
                message = "The certificate has expired.";
                break;
            case SslError.SSL_IDMISMATCH:
                message = "The certificate Hostname mismatch.";
                break;
            case SslError.SSL_NOTYETVALID:
                message = "The certificate is not yet valid.";
                break;
        }
        message += " Do you want to continue anyway?";
        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>SSL Certificate Error</font>"));
        alertDialog.setMessage(message);
        // Each listener gets the handler, so the user's choice decides whether the load proceeds
        // or is cancelled.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new SslProceedListener(this, handler));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new SslCancelListener(this, handler));
        alertDialog.show();
        try {
            final Typeface tf = ((GlobalClass) activity.getApplicationContext()).getTypeface();
            TextView textView = alertDialog.getWindow().findViewById(android.R.id.message);
            textView.setTypeface(Typeface.create(tf, Typeface.NORMAL));
            // below code is to change title of the alertdialog to match the typeface
            int alertTitle = activity.getResources().getIdentifier("alertTitle", "id", "android");
            TextView alertTitleTV = alertDialog.getWindow().findViewById(alertTitle);
            alertTitleTV.setTypeface(Typeface.create(tf, Typeface.NORMAL));
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // In inject mode the WebView is hidden as soon as any navigation starts.
        if (activity.inject) {
            activity.webView.setVisibility(View.GONE);
        }
        if (url.contains("misignet://")) {
            activity.webView.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }

        return false;

    }
}
