/*
 * Click listener that dismisses the inbox detail AlertDialog it was built with. It also keeps the
 * InboxActivity passed in.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.view.View;

class InboxDetailCloseListener implements View.OnClickListener {
    final InboxActivity activity;
    final AlertDialog dialog;

    InboxDetailCloseListener(InboxActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
