package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

class LogoutWebViewClient extends WebViewClient {
    final LogoutActivity activity;
    /**
     * Set by a main-frame error. Once true, any later onPageFinished call leaves cookies in place
     * and the activity open.
     */
    private boolean mainFrameError = false;

    LogoutWebViewClient(LogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mainFrameError) {
            return;
        }
        ((GlobalClass) activity.getApplicationContext()).clearCookies(activity);
        ((GlobalClass) activity.getApplicationContext()).setSessionCookie("");
        activity.setResult(Activity.RESULT_OK);
        view.destroy();
        activity.finish();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors for subresources such as images or scripts get default handling and do not affect
        // logout.
        if (!request.isForMainFrame()) {
            super.onReceivedError(view, request, error);
            return;
        }
        mainFrameError = true;
        activity.webView.setVisibility(View.GONE);

        // Generic error
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(activity.getResources().getString(R.string.network_error_msg));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new LogoutClickListener(this));
        dialog.show();

        // Styling the dialog's message and title is best effort. A missing view or typeface is
        // swallowed, and the dialog is already showing.
        try {
            TextView textView = (TextView) dialog.getWindow().findViewById(android.R.id.message);
            Typeface face = Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL);
            textView.setTypeface(face);

            int textViewId = activity.getResources().getIdentifier("alertTitle", "id", "android");
            TextView tv = (TextView) dialog.getWindow().findViewById(textViewId);
            tv.setTypeface(face);
        } catch (Exception e) {
        }

        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning true stops the WebView from loading the URL itself. Every other URL loads
        // normally.
        if (url.contains("misignet://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            WebView webview = activity.webView;
            webview.getContext().startActivity(intent);
            return true;
        }

        return false;
    }
}
