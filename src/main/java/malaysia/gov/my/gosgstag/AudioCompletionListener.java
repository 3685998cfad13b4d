/*
 * When playback finishes in ShowVideoActivity, it stores RESTART as false in the private
 * MySettingsPrefs store and then closes the activity.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final ShowVideoActivity activity;
    AudioCompletionListener(ShowVideoActivity activity){this.activity = activity;}
    @Override
    public void onCompletion(MediaPlayer mp) {
        SharedPreferences.Editor appSettings = activity.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit();
        // commit() writes synchronously, so RESTART is stored as false before the activity
        // finishes.
        appSettings.putBoolean("RESTART", false); appSettings.commit();

        // Finishing here closes the screen on its own once the media ends, with no user action
        // needed.
        activity.finish();
    }
}
