/*
 * Runs when the VideoView's player is ready. It shares the player with the activity, rewinds,
 * swaps the progress indicator for the video layout, starts playback and reveals the audio
 * controls.
 */
package malaysia.gov.my.gosgstag;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

class ShowVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final ShowVideoActivity activity;
    final VideoView view;
    final FrameLayout layout;

    ShowVideoPreparedListener(ShowVideoActivity activity, VideoView view, FrameLayout layout) {
        this.activity = activity;
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Storing the player on the activity lets ShowVideoMuteClickListener change its volume
        // later.
        activity.mediaPlayer = mediaPlayer;

        // Seeking to 0 makes playback always start from the beginning.
        view.seekTo(0);

        // Make UI visible
        activity.progressIndicator.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);

        // The audio controls appear only after start, so the mute button is only shown once a
        // player exists.
        view.start();

        activity.audioConfigLayout.setVisibility(View.VISIBLE);
    }
}
