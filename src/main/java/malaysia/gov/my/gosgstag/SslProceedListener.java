/*
 * Dialog button handler that lets the WebView continue past the reported SSL error by calling
 * proceed on the handler it was built with.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {
    final LoginWebViewClient client;
    final SslErrorHandler handler;

    SslProceedListener(LoginWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
