/*
 * Media controller for ShowVideoActivity that stays on screen until the activity sets
 * cancelRequested.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.widget.MediaController;

class ShowVideoController extends MediaController {
    final ShowVideoActivity activity;

    ShowVideoController(ShowVideoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void hide() {
        // Any hide request made before cancelRequested is true is turned into show(), so the
        // controls never time out during playback.
        if (activity.cancelRequested) {
            super.hide();
        } else {
            show();
        }
    }
}
