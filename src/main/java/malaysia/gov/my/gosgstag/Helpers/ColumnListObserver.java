/*
 * Reacts to adapter changes on a ColumnListView: a change flags the data as changed, an
 * invalidation resets the list's state, and both request a new layout.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.database.DataSetObserver;

class ColumnListObserver extends DataSetObserver {
    final ColumnListView listView;

    ColumnListObserver(ColumnListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.dataChanged = true;
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.resetState();
        listView.requestLayout();
    }
}
