package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.Adapters.BookmarksAdapter;

/**
 * Toggles the bookmark for the page on screen. The button's tag, "bookmark_empty" or
 * "bookmark_full", is the only record of the current state.
 */
class BookmarkToggleClickListener implements View.OnClickListener {
    final ScrollingContentActivity activity;

    BookmarkToggleClickListener(ScrollingContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {

            // BOOKMARK ITEM
            ScrollingContentActivity.ContentFragment f = activity.pagerAdapter.getFragments().get(activity.tabCodes.indexOf(activity.currentCode)); // select fragment based on current swiped page
            // Any tag other than "bookmark_empty" counts as full and removes. A null tag throws
            // and ends in error 304.
            if (activity.bookmarkButton.getTag().equals("bookmark_empty")) {
                // EMPTY
                activity.bookmarkButton.setImageResource(R.mipmap.baseline_bookmark_black_48);
                activity.bookmarkButton.setTag("bookmark_full");

                // Keyed by getContentSlug, the same value used in share links. The tab type is
                // stored alongside it.
                BookmarksAdapter.BookmarkItem b = new BookmarksAdapter.BookmarkItem(f.getContentTitle(),
                        f.getContentDescription(),
                        f.getContentBody(),
                        f.getContentSlug());

                b.setLink(f.getContentSlug());
                b.setType(f.getTabType());

                // add to bookmarks here
                ((GlobalClass) ScrollingContentActivity.appContext.getApplicationContext()).getBookmarks().add(b);

                // Images are cached on add and cleared on remove, so the cached images follow the
                // bookmark state.
                f.cacheImages();

                Toast.makeText(ScrollingContentActivity.appContext, activity.getResources().getString(R.string.add_bookm), Toast.LENGTH_LONG).show();
            } else {
                // FULL
                activity.bookmarkButton.setImageResource(R.mipmap.baseline_bookmark_border_black_48);
                // Removal is keyed by getContentTitle(), the first value given to BookmarkItem when
                // the bookmark was added.
                activity.bookmarkButton.setTag("bookmark_empty");

                // remove from bookmark here
                ((GlobalClass) ScrollingContentActivity.appContext.getApplicationContext()).removeBookmark(f.getContentTitle());
                f.clearCache();
                Toast.makeText(ScrollingContentActivity.appContext, activity.getResources().getString(R.string.remove_bookm), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any failure, including a currentCode missing from tabCodes, shows the generic error
            // with code 304.
            Toast.makeText(ScrollingContentActivity.appContext, activity.getResources().getString(R.string.app_error) + "304", Toast.LENGTH_LONG).show();
        }
    }
}
