/*
 * Handles the positive button of a logout dialog: it dismisses the dialog, returns RESULT_CANCELED
 * with an empty "cookie" extra from the web view activity reached through the client, destroys
 * that activity's WebView and finishes it.
 */
package malaysia.gov.my.gosgstag;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final LogoutWebViewClient client;

    LogoutClickListener(LogoutWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.client.activity.setResult(Activity.RESULT_CANCELED,
                new Intent().putExtra("cookie", ""));
        this.client.activity.webView.destroy();
        this.client.activity.finish();
    }
}
