/*
 * Handles the dialog's neutral button: closes the dialog and opens BookmarkActivity in its offline
 * view.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.View;

class OpenOfflineBookmarksClickListener implements View.OnClickListener {
    final AlertDialogShowListener owner;

    OpenOfflineBookmarksClickListener(AlertDialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The dialog stored on the owner is cancelled before the new activity starts.
        owner.dialog.cancel();
        Intent offlineBookmarks = new Intent(owner.activity, BookmarkActivity.class);
        offlineBookmarks.putExtra("OFFLINEVIEW", true);
        owner.activity.startActivity(offlineBookmarks);
    }
}
