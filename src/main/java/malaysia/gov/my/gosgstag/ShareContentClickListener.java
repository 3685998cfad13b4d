/*
 * Shares the page currently shown in ScrollingContentActivity as plain text through the system
 * chooser. The text is a link built from the fragment's tab type and content slug under the app's
 * base URL.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShareContentClickListener implements View.OnClickListener {
    final ScrollingContentActivity activity;

    ShareContentClickListener(ScrollingContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The fragment is found by the position of currentCode in tabCodes. If currentCode is
            // not in tabCodes, indexOf gives -1, get throws, and the catch shows the error toast.
            ScrollingContentActivity.ContentFragment f = activity.pagerAdapter.getFragments().get(activity.tabCodes.indexOf(activity.currentCode)); // select fragment based on current swiped page

            // SHARE
            // Create and start the chooser
            String subject = activity.getResources().getString(R.string.share_subj);
            // The URL path segment comes from the tab type: CAT becomes category, CONT becomes
            // content, and any other value becomes subcategory. A null tab type throws and is
            // caught below.
            String type = "content";
            if (f.getTabType().equals("CAT")) type = "category";
            else if (f.getTabType().equals("CONT")) type = "content";
            else type = "subcategory";

            String title = f.getContentTitle();

            GlobalClass gc = ((GlobalClass) activity.getApplicationContext());

            // For a CONT tab the text is the title, ": ", the base URL, "portal/content/", then
            // getContentSlug(), ending in a newline.
            String msgBody = title + ": " + GlobalClass.getBaseUrl() + "portal/" + type + "/" + f.getContentSlug() + "\n";

            // ACTION_SEND with text/plain lets any app that accepts plain text receive the subject
            // and body.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, msgBody);
            activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getString(R.string.share)));

        } catch (Exception e) {
            e.printStackTrace();
            // The error toast ends with code 303, which tells it apart from other app_error toasts
            // in this screen.
            Toast.makeText(ScrollingContentActivity.appContext, activity.getResources().getString(R.string.app_error) + "303", Toast.LENGTH_LONG).show();
        }
    }
}
