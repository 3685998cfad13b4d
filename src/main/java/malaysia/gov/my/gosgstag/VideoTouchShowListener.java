package malaysia.gov.my.gosgstag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Brings back ShowVideoActivity's hidden controls on touch and schedules pendingRunnable three
 * seconds later.
 */
class VideoTouchShowListener implements View.OnTouchListener {
    final ShowVideoActivity activity;
    VideoTouchShowListener(ShowVideoActivity activity){this.activity = activity;}
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only when anchorLayout is GONE; touches while the controls already show change
        // nothing.
        if (activity.anchorLayout != null && activity.anchorLayout.getVisibility() ==View.GONE){
            activity.anchorLayout.setVisibility(View.VISIBLE);
            activity.videoConfigLayout.setVisibility(View.VISIBLE);
            activity.handler.postDelayed(activity.pendingRunnable, 3000);//hide controls after three seconds of inactivity
        }
        // Every touch is consumed, so no other handler receives it.
        return true;
    }
}
