/*
 * Clears the pressed state of the stored view when run.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class PressResetRunnable implements Runnable {
    final ColumnListView list;
    final View view;

    PressResetRunnable(ColumnListView columnListView, View view) {
        this.list = columnListView;
        this.view = view;
    }

    public void run() {
        this.view.setPressed(false);
    }
}
