/*
 * Once the video is prepared, stores the MediaPlayer on ShowVideoActivity, seeks to the saved
 * position, hides the progress indicator and starts playback. In portrait it also shows the
 * control layouts and schedules pendingRunnable for three seconds later.
 */
package malaysia.gov.my.gosgstag;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final ShowVideoActivity activity;
    final VideoView videoView;
    VideoPreparedListener(ShowVideoActivity activity, VideoView video){
        this.activity = activity;this.videoView =video;}
    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.mediaPlayer = mp;
        videoView.seekTo( Math.max(activity.savedPosition,activity.savedPosition-3000) );
        activity.progressIndicator.setVisibility(View.GONE);
        videoView.start();

        if (activity.isPortrait) {
            activity.anchorLayout.setVisibility(View.VISIBLE);
            activity.videoConfigLayout.setVisibility(View.VISIBLE);
            activity.handler.postDelayed(activity.pendingRunnable, 3000);//hide controls after three seconds of inactivity
        }
    }
}
