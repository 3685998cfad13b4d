/*
 * Long-press handler for a ContentFragment's list that sets the shared static
 * ScrollingContentActivity.debugFlag to true and looks up the adapter item at the pressed
 * position.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.AdapterView;

class ContentItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ScrollingContentActivity.ContentFragment content;
    ContentItemLongClickListener(ScrollingContentActivity.ContentFragment content){this.content=content;}
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ScrollingContentActivity.debugFlag=true;
        content.columnAdapter.getItem(position);
        // the long-press is taken here, so no tap follows it
        return true;
    }
}
