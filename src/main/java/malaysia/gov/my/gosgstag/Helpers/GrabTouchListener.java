package malaysia.gov.my.gosgstag.Helpers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

/**
 * Opens the Grab app when the Grab link in a school's info window is touched, or its Play Store
 * page when the app is not installed.
 */
class GrabTouchListener implements View.OnTouchListener {
    final SchoolDialog.SchoolInfoWindowAdapter infoWindowAdapter;

    GrabTouchListener(SchoolDialog.SchoolInfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP) {
            Log.d("MYCHECK", "grab_txt clicked");
            try {
                Intent grabIntent = this.infoWindowAdapter.dialog().activity.getPackageManager().getLaunchIntentForPackage("com.grabtaxi.passenger");
                if (grabIntent == null) {
                    grabIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.grabtaxi.passenger"));
                }
                this.infoWindowAdapter.dialog().activity.startActivity(grabIntent);
            } catch (Exception e) {
            }
        }
        // The touch is always consumed, as for the Google Maps link.
        return true;
    }
}
