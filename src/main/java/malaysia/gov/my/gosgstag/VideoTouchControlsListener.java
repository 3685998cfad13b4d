package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch shows ShowVideoActivity's video controls and restarts their three-second hide timer.
 */
class VideoTouchControlsListener implements View.OnTouchListener {
    final ShowVideoActivity activity;
    VideoTouchControlsListener(ShowVideoActivity activity){this.activity = activity;}
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.videoConfigLayout != null){
            activity.videoConfigLayout.setVisibility(View.VISIBLE);
            // Removing the pending post first keeps just one hide queued, so each touch pushes the
            // hide back a full 3000 ms.
            activity.handler.removeCallbacks(activity.pendingRunnable);
            activity.handler.postDelayed(activity.pendingRunnable, 3000);
        }
        // Returning false lets the touched view handle the event as well.
        return false;
    }
}
