/*
 * When run, marks the recorded pressed item's view as pressed, and does nothing if no item or view
 * is recorded.
 */
package malaysia.gov.my.gosgstag.Helpers;

class ColumnPressRunnable implements Runnable {
    final ColumnListView listView;

    ColumnPressRunnable(ColumnListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        if (listView.pressedItem != null && listView.pressedItem.view != null) {
            listView.pressedItem.view.setPressed(true);
        }
    }
}
