/*
 * Shares the ticked bookmarks as plain text through the system chooser, one line per bookmark with
 * its title and portal link. If none are ticked it shows a prompt toast instead.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.Adapters.BookmarksAdapter;

class ShareBookmarksClickListener implements View.OnClickListener {
    final BookmarkActivity activity;

    ShareBookmarksClickListener(BookmarkActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        if (activity.adapter.getCheckedItems().size() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.please_choose), Toast.LENGTH_LONG).show();
        } else {
            String subject = activity.getResources().getString(R.string.share_subj);
            String body = "";
            for (BookmarksAdapter.BookmarkItem item : activity.adapter.getCheckedItems()) {
                // Type code CAT maps to category, CONT to content, and any other code to
                // subcategory; the result becomes the link's path segment.
                String type = item.getType().equals("CAT") ? "category"
                        : item.getType().equals("CONT") ? "content" : "subcategory";
                // Each line is the title, a colon and the base URL plus portal/type/link. For
                // example, a CONT item with link abc yields portal/content/abc, followed by a
                // newline.
                body += item.getTitle() + ": " + GlobalClass.getBaseUrl() + "portal/"
                        + type + "/" + item.getLink() + "\n";
            }
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, body);
            activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.share)));
        }
    }
}
