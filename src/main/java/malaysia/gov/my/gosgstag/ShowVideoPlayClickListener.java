/*
 * Starts the activity's video download when the play button is tapped.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ShowVideoPlayClickListener implements View.OnClickListener {
    final ShowVideoActivity activity;

    ShowVideoPlayClickListener(ShowVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startDownload();
    }
}
