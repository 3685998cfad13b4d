/*
 * When playback finishes, clears the RESTART flag in MySettingsPrefs and closes the video
 * activity. commit writes synchronously, so the flag is stored before finish.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final ShowVideoActivity activity;

    VideoCompletionListener(ShowVideoActivity activity) { this.activity = activity; }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putBoolean("RESTART", false).commit();
        activity.finish();
    }
}
