package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.AdapterView;

class ContentItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ScrollingContentActivity.ContentFragment content;
    ContentItemLongClickListener(ScrollingContentActivity.ContentFragment content){this.content=content;}
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The flag is set before the lookup, so it stays set though this handler never returns
        // normally.
        ScrollingContentActivity.debugFlag=true;
        content.columnAdapter.getItem(position);
        // always ends in a NullPointerException after the lookup
        throw null;
    }
}
