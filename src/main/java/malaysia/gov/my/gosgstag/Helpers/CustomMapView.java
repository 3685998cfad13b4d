package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

/**
 * A MapView whose marker info window can take touches. The map draws an info window as a still
 * image, so touches over the open window are passed on to the live view it was drawn from, which
 * lets its links and buttons react.
 */
public class CustomMapView extends MapView {

    private GoogleMap map;
    /**
     * Distance in pixels from the marker's anchor point up to the bottom edge of the info window.
     */
    private int bottomOffsetPixels;
    private Marker marker;
    private View infoWindow;

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be called once the map is ready, before any info window is shown.
     */
    public void init(GoogleMap map, int bottomOffsetPixels) {
        this.map = map;
        this.bottomOffsetPixels = bottomOffsetPixels;
    }

    /**
     * Remembers the marker whose info window is open and the view that window shows.
     */
    public void setMarkerWithInfoWindow(Marker marker, View infoWindow) {
        this.marker = marker;
        this.infoWindow = infoWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        // Only while the window is open: the event is moved into the window's own coordinates, the
        // window being centred above the marker and bottomOffsetPixels above its anchor.
        if (marker != null && map != null && infoWindow != null && marker.isInfoWindowShown()) {
            Point point = map.getProjection().toScreenLocation(marker.getPosition());
            MotionEvent copy = MotionEvent.obtain(ev);
            copy.offsetLocation(-point.x + (infoWindow.getWidth() / 2),
                    -point.y + infoWindow.getHeight() + bottomOffsetPixels);
            handled = infoWindow.dispatchTouchEvent(copy);
            copy.recycle();
        }
        return handled || super.dispatchTouchEvent(ev);
    }
}
