/*
 * On a finger lift over the maps link of a school info window, builds a directions URI with an
 * empty start and the destination from parts[2] and parts[3]. It then starts a VIEW intent limited
 * to the Google Maps app package, through the owning SchoolDialog's activity.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

class MapsLinkTouchListener implements View.OnTouchListener {
    /**
     * The marker snippet split on "###": index 2 is the latitude and index 3 the longitude.
     */
    final String[] parts;
    final SchoolDialog.SchoolInfoWindowAdapter infoWindowAdapter;

    MapsLinkTouchListener(SchoolDialog.SchoolInfoWindowAdapter infoWindowAdapter, String[] parts) {
        this.infoWindowAdapter = infoWindowAdapter;
        this.parts = parts;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP) {
            Log.d("MYCHECK", "google_maps_txt clicked");
            try {
                // Parsing through Double rejects non-numeric text. A bad number, a short array or
                // a missing Maps app throws, and the tap is silently ignored.
                Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?saddr=&daddr=" + Double.parseDouble(this.parts[2])
                        + "," + Double.parseDouble(this.parts[3]));
                Intent mapIntent = new Intent("android.intent.action.VIEW", gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                this.infoWindowAdapter.dialog().activity.startActivity(mapIntent);
            } catch (Exception e) {
            }
        }
        // Every event is consumed, including ACTION_DOWN, which the view must accept in order to
        // receive the later ACTION_UP.
        return true;
    }
}
