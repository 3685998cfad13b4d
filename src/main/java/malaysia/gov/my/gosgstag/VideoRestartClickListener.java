/*
 * Relaunches the video activity with saved state. It sets RESTART, stores the current position if
 * the video is playing, and records the opposite of the current orientation as INITORI. It then
 * finishes and restarts with the same intent.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class VideoRestartClickListener implements View.OnClickListener {
    final ShowVideoActivity activity;

    VideoRestartClickListener(ShowVideoActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor =
                activity.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("RESTART", true).commit();
        if (activity.videoView.isPlaying()) {
            // The position is saved only while the video is playing, so a paused video keeps
            // whatever VIDEOPOSITION was stored earlier.
            editor.putInt("VIDEOPOSITION", activity.videoView.getCurrentPosition()).commit();
        }
        if (activity.isPortrait) editor.putString("INITORI", "LAND").commit();
        else editor.putString("INITORI", "PORT").commit();
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
