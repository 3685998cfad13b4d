/*
 * Media controller whose hide takes effect only once the activity's cancelRequested is set. Until
 * then each hide call shows the controller again, which keeps it on screen.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.widget.MediaController;

class VideoMediaController extends MediaController {
    final ShowVideoActivity activity;

    VideoMediaController(ShowVideoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void hide() {
        if (activity.cancelRequested) super.hide();
        else super.show();
    }
}
