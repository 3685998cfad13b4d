/*
 * Passes a tapped bookmark's type, link, title, description and content to the adapter's openItem.
 * That method decides what to open.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

class BookmarkClickListener implements View.OnClickListener {

    final BookmarksAdapter adapter;
    final BookmarksAdapter.BookmarkItem item;

    BookmarkClickListener(BookmarksAdapter adapter, BookmarksAdapter.BookmarkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.openItem(item.getType(), item.getLink(), item.getTitle(), item.getDesc(), item.getContent());
    }
}
