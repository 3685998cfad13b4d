/*
 * Deletes the bookmarks ticked in the bookmark adapter by title through GlobalClass, then closes
 * the edit bar and resets the edit button label. If nothing is ticked it only shows a prompt
 * toast.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.Adapters.BookmarksAdapter;

class DeleteBookmarksClickListener implements View.OnClickListener {
    final BookmarkActivity activity;

    DeleteBookmarksClickListener(BookmarkActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // Taps before the adapter is created are ignored.
        if (activity.adapter != null) {
            if (activity.adapter.getCheckedItems().size() == 0) {
                Toast.makeText(activity, activity.getResources().getString(R.string.please_choose), Toast.LENGTH_LONG).show();
            } else {
                for (BookmarksAdapter.BookmarkItem item : activity.adapter.getCheckedItems()) {
                    ((GlobalClass) activity.getApplicationContext()).removeBookmark(item.getTitle());
                }
                activity.hideEditBar();
                activity.editButton.setText(activity.getResources().getString(R.string.edit));
            }
        }
    }
}
