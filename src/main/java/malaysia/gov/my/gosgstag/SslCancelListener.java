/*
 * Dialog button handler that calls cancel on the held SslErrorHandler, so the load that raised the
 * certificate error stops; the stored client is unused here.
 */
package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelListener implements DialogInterface.OnClickListener {
    final LoginWebViewClient client;
    final SslErrorHandler handler;

    SslCancelListener(LoginWebViewClient loginWebViewClient, SslErrorHandler sslErrorHandler) {
        this.client = loginWebViewClient;
        this.handler = sslErrorHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.handler.cancel();
    }
}
