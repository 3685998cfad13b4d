/*
 * Handles a tap on an entry in the content fragment's list by looking up the column adapter's item
 * at the tapped position.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.AdapterView;

class ScrollingItemClickListener implements AdapterView.OnItemClickListener {
    ScrollingItemClickListener(ScrollingContentActivity.ContentFragment controller){
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        controller.columnAdapter.getItem(position);
        // always ends in a NullPointerException
        throw null;
    }

    final ScrollingContentActivity.ContentFragment controller;
}
