/*
 * When run, passes the pressed item's view, position and id to the list's long-click listener. If
 * the listener returns true, the list's touch state becomes LONG_PRESS; with no listener, nothing
 * happens.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.AdapterView;

class LongPressRunnable implements Runnable {
    final ColumnListView listView;

    LongPressRunnable(ColumnListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        AdapterView.OnItemLongClickListener listener = listView.getOnItemLongClickListener();
        if (listener != null) {
            if (listener.onItemLongClick(listView, listView.pressedItem.view, listView.pressedItem.position, listView.pressedItem.id)) {
                listView.touchState = ColumnListView.TouchState.LONG_PRESS;
            }
        }
    }
}
