/*
 * Hides the anchor layout if it exists. It hides the video config layout only for videos whose
 * progress text is already gone, so the controls stay visible while that progress is showing.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class HideControlsRunnable implements Runnable {
    final ShowVideoActivity activity;

    HideControlsRunnable(ShowVideoActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        if (activity.anchorLayout != null) activity.anchorLayout.setVisibility(View.GONE);
        if (activity.videoConfigLayout != null && activity.isVideo &&
                activity.videoProgressText.getVisibility() == View.GONE) {
            activity.videoConfigLayout.setVisibility(View.GONE);
        }
    }
}
