package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the exam result service manual in an external viewer.
 */
class ManualButtonClickListener implements View.OnClickListener {
    final ExamResultActivity activity;
    final String url;

    ManualButtonClickListener(ExamResultActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The link comes from the service validation, with the spaces of its file name already
        // encoded.
        Intent manualDoc = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(manualDoc);
    }
}
