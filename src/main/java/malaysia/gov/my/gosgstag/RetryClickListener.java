/*
 * Retry button of a no-connection dialog. When the network is available again, it closes the
 * dialog and restarts the current activity with its original intent; otherwise it shows a
 * no-internet toast and leaves the dialog open.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.Helpers.NetworkUtils;

class RetryClickListener implements View.OnClickListener {
    final AlertDialogShowListener holder;

    RetryClickListener(AlertDialogShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(holder.activity)) {
            holder.dialog.cancel();
            Intent intent = holder.activity.getIntent();
            // finish() before startActivity with the same intent replaces the screen with a fresh
            // instance rather than stacking a second copy.
            holder.activity.finish();
            holder.activity.startActivity(intent);
        }
        else Toast.makeText(holder.activity, holder.activity.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();

    }
}
