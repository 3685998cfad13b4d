/*
 * Toggles the video's sound between silent and full volume, using the activity's isPrepared field
 * as the muted flag.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class ShowVideoMuteClickListener implements View.OnClickListener {
    final ShowVideoActivity activity;

    ShowVideoMuteClickListener(ShowVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When isPrepared is false, both channels go to 0, the mute icon is shown and the flag is
        // set. When it is true, the volume returns to 1 and the icon goes back. mediaPlayer is
        // only set once playback is prepared.
        if (!activity.isPrepared) {
            activity.mediaPlayer.setVolume(0, 0);
            activity.muteButton.setBackground(activity.getResources().getDrawable(R.drawable.mute_ico));
            activity.isPrepared = true;
        } else {
            activity.mediaPlayer.setVolume(1, 1);
            activity.muteButton.setBackground(activity.getResources().getDrawable(R.drawable.volume_ico));
            activity.isPrepared = false;
        }
    }
}
