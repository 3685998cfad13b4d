package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

class VideoCompletionListener2 implements MediaPlayer.OnCompletionListener {
    final ShowVideoActivity activity;
    VideoCompletionListener2(ShowVideoActivity activity){this.activity = activity;}
    @Override
    public void onCompletion(MediaPlayer mp) {
        SharedPreferences.Editor appSettions = activity.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit();
        // commit() writes synchronously, so RESTART is stored as false before the activity
        // finishes.
        appSettions.putBoolean("RESTART", false); appSettions.commit();

        activity.finish();
    }
}
