package malaysia.gov.my.gosgstag;

import android.content.DialogInterface;
import android.content.Intent;

/*
Returns an empty cookie, destroys the web view and closes the activity.
 */
class ExitResultDialogListener implements DialogInterface.OnClickListener {
    final LoginWebViewClient client;

    ExitResultDialogListener(final LoginWebViewClient loginWebViewClient) {
        this.client = loginWebViewClient;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Result code 0 is RESULT_CANCELED. It must be set before finish() for the caller to
        // receive it.
        this.client.activity.setResult(0, new Intent().putExtra("cookie", ""));
        this.client.activity.webView.destroy();
        this.client.activity.finish();
    }
}
