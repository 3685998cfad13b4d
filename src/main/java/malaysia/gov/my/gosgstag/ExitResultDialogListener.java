package malaysia.gov.my.gosgstag;

import android.app.Activity;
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
        // The result must be set before finish() for the caller to receive it.
        this.client.activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("cookie", ""));
        this.client.activity.webView.destroy();
        this.client.activity.finish();
    }
}
