/*
 * Forwards every click on the attached view to ShowVideoActivity.startDownload and adds no checks
 * of its own.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final ShowVideoActivity activity;

    VideoClickListener(ShowVideoActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) { activity.startDownload(); }
}
