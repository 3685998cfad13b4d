/*
 * On a click, flips the bookmark item's isChecked flag and sets the row's radio button to match.
 * The selection is therefore kept on the item model rather than only on the view, which may be
 * recycled.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;

class BookmarkCheckListener implements View.OnClickListener {

    final BookmarksAdapter adapter;
    final BookmarksAdapter.BookmarkItem item;
    final BookmarksAdapter.BookmarkHolder holder;

    BookmarkCheckListener(BookmarksAdapter adapter, BookmarksAdapter.BookmarkItem item, BookmarksAdapter.BookmarkHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        item.isChecked = !item.isChecked;
        if (item.isChecked) {
            holder.radioBtn.setChecked(true);
        } else {
            holder.radioBtn.setChecked(false);
        }
    }
}
