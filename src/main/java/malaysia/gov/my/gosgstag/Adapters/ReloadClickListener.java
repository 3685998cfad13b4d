/*
 * Dialog button handler that starts the login screen through the host adapter's activity, which
 * must be a MainActivity. Any exception, including a failed cast, is swallowed.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.DialogInterface;

import malaysia.gov.my.gosgstag.MainActivity;

class ReloadClickListener implements DialogInterface.OnClickListener {

    final ServicesAdapter host;

    ReloadClickListener(ServicesAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            ((MainActivity) host.activity).startLoginActivity();
        } catch (Exception ex) {

        }
    }
}
