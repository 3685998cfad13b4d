package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * O4 traffic info from the digital services catalogue: a city, its streets drawn in their status
 * colours, a street searched or tapped, and its status now and in one, two and three hours.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficInfoTest {

    private TraficInfo screen;
    private MapHost map;

    /** The screen with its cities, the map ready (played by MapHost) and a city picked. */
    private void openCity(String city) throws Exception {
        TestPortal.connect();
        screen = Robolectric.buildActivity(TraficInfo.class, EgovScreens.fromCatalogue("trafficinfo")).setup().get();
        TestPortal.await(() -> screen.hintAdapter != null);
        // the cities wait for the map
        assertFalse(screen.citySpinner.isEnabled());
        map = new MapHost();
        screen.onMapReady(map.map);
        assertTrue(screen.citySpinner.isEnabled());
        EgovScreens.pick(screen.citySpinner, screen.hintAdapter.getPosition(city));
        TestPortal.await(() -> screen.searchText.isEnabled());
    }

    /** Types part of a street's name and takes the first suggestion. */
    private void search(String text) {
        screen.searchText.setText(text);
        TestPortal.await(() -> screen.searchAdapter.getCount() > 0 && screen.searchAdapter.getItem(0).toLowerCase().contains(text));
        screen.searchText.getOnItemClickListener().onItemClick(null, null, 0, 0);
        TestPortal.await(() -> screen.progressIndicator.getVisibility() != View.VISIBLE);
    }

    private int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private int color(int id) {
        return screen.getResources().getColor(id);
    }

    @Test
    public void showsACitysStreetsByStatusAndAStreetsPrediction() throws Exception {
        openCity("Pulau Pinang");
        assertEquals(3, screen.hintAdapter.getCount());
        List<Integer> lines = new ArrayList<>();
        for (PolylineOptions line : map.lines) lines.add(line.getColor());
        assertEquals(List.of(color(R.color.SeaGreen), color(R.color.SeaRed), color(R.color.Yellow)), lines);

        search("jambatan");
        assertEquals("Jambatan Pulau Pinang###red", map.markers.get(0).getTitle());
        assertEquals(View.VISIBLE, screen.projectionLayout.getVisibility());
        assertEquals("Jambatan Pulau Pinang", screen.streetNameEdit.getText().toString());
        assertEquals(color(R.color.SeaRed), color(screen.currProjView));
        assertEquals(color(R.color.SeaRed), color(screen.twoProjView));
        assertEquals(color(R.color.Yellow), color(screen.threeProjView));

        // the clear icon at the end of the search box empties it
        screen.searchText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, screen.searchText.getRight() - 2, 5, 0));
        assertEquals("", screen.searchText.getText().toString());
    }

    @Test
    public void aTapNearAStreetShowsItsPrediction() throws Exception {
        openCity("Kuala Lumpur, Putrajaya dan Selangor (Lembah Klang)");
        // far from every street: nothing
        map.tap(new LatLng(3.0, 101.0));
        assertTrue(map.markers.isEmpty());
        map.tap(new LatLng(3.1606, 101.7101));
        TestPortal.await(() -> screen.projectionLayout.getVisibility() == View.VISIBLE);
        assertEquals("Jalan Ampang", screen.streetNameEdit.getText().toString());
        assertEquals(color(R.color.SeaGreen), color(screen.threeProjView));
    }

    @Test
    public void aRoadWithoutDataOrPredictionShowsNone() throws Exception {
        openCity("Pulau Pinang");
        // listed, but without traffic data to draw
        search("chulia");
        assertEquals(screen.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.projectionLayout.getVisibility());

        search("sultan ahmad");
        assertEquals("Error code: 404", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.projectionLayout.getVisibility());
    }
}
