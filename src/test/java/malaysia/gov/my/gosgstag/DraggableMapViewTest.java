/*
 * Starts DraggableMapView with LONGI and LATI extras, where -1 means no point, and gives it a
 * MapHost map. The tests drive MapMarkerListener by hand, then leave through back or up and read
 * RETLATI and RETLONGI from the result intent. Without a drag, the given point comes back
 * unchanged.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The map picker as the school search's map button starts it (LONGI / LATI, -1 for none): the
 * marker the user drags, and the point handed back as RETLATI / RETLONGI.
 */
@RunWith(RobolectricTestRunner.class)
public class DraggableMapViewTest {

    /**
     * Longitude comes first here, the reverse of the order in the extras' result names.
     */
    private static DraggableMapView start(double longitude, double latitude) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DraggableMapView.class)
                .putExtra("LONGI", longitude).putExtra("LATI", latitude);
        return Robolectric.buildActivity(DraggableMapView.class, intent).setup().get();
    }

    @Test
    public void returnsThePointTheMarkerIsDraggedTo() throws Exception {
        // With -1 for both values, one draggable marker is placed at the default point, 3.118901,
        // 101.653122.
        DraggableMapView screen = start(-1, -1);
        MapHost map = new MapHost();
        screen.onMapReady(map.map);
        // no location given: a draggable marker at the default point
        MarkerOptions placed = map.markers.get(0);
        assertEquals(new LatLng(3.118901, 101.653122), placed.getPosition());
        assertTrue(placed.isDraggable());

        // The marker handed to the listener is a separate one on the same map. The result must
        // follow it, 5.4141, 100.3288, not the marker placed at start.
        Marker dragged = map.map.addMarker(new MarkerOptions().position(new LatLng(5.4141, 100.3288)));
        MapMarkerListener drag = new MapMarkerListener(screen);
        drag.onMarkerDragStart(dragged);
        // The hint shows when a drag starts and is gone once the marker moves.
        assertEquals(View.VISIBLE, screen.hintLayout.getVisibility());
        drag.onMarkerDrag(dragged);
        assertEquals(View.GONE, screen.hintLayout.getVisibility());

        // Back is expected to set RESULT_OK and return the dragged point exactly, with a delta of
        // 0.
        screen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(5.4141, shadowOf(screen).getResultIntent().getDoubleExtra("RETLATI", 0), 0);
        assertEquals(100.3288, shadowOf(screen).getResultIntent().getDoubleExtra("RETLONGI", 0), 0);
    }

    @Test
    public void returnsThePointWhereTheMarkerWasDropped() throws Exception {
        DraggableMapView screen = start(-1, -1);
        MarkerOptions moved = new MarkerOptions().position(new LatLng(5.4141, 100.3288));
        Marker dragged = new MapHost().map.addMarker(moved);
        MapMarkerListener drag = new MapMarkerListener(screen);
        drag.onMarkerDragStart(dragged);
        // The position changes between drag start and drag end. The result must be the end point,
        // 6.1254, 102.2381.
        moved.position(new LatLng(6.1254, 102.2381));
        drag.onMarkerDragEnd(dragged);
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(6.1254, shadowOf(screen).getResultIntent().getDoubleExtra("RETLATI", 0), 0);
        assertEquals(102.2381, shadowOf(screen).getResultIntent().getDoubleExtra("RETLONGI", 0), 0);
    }

    @Test
    public void upReturnsTheGivenPointWhenNothingMoved() {
        // Nothing is dragged, so up finishes the screen and returns the given 3.15 and 101.7.
        DraggableMapView screen = start(101.7, 3.15);
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
        assertEquals(3.15, shadowOf(screen).getResultIntent().getDoubleExtra("RETLATI", 0), 0);
        assertEquals(101.7, shadowOf(screen).getResultIntent().getDoubleExtra("RETLONGI", 0), 0);
    }
}
