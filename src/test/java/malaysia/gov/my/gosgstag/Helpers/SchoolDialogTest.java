/*
 * Drives the school search under Robolectric against the test portal, opens the dialog for the
 * first result and checks the fields it shows, then builds the map's info window for a marker and
 * checks what its two links start. The steps must run in order: type the search text, click
 * search, wait for both results, click row 0, then read the dialog's decor view. The marker is
 * made from a dynamic proxy, so the dialog's info-window adapter can be called directly without a
 * map.
 */
package malaysia.gov.my.gosgstag.Helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.model.Marker;
import java.lang.reflect.Proxy;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.SchoolSearch;
import malaysia.gov.my.gosgstag.TestPortal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** O5 a school's dialog from a row of the school search, and the directions link of its map's info window. */
@RunWith(RobolectricTestRunner.class)
public class SchoolDialogTest {

    /**
     * Reads the text of the TextView with this id under the given root. A ClassCastException here
     * means the id belongs to a view of another type.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void rowOpensTheSchoolAndItsMapLinksGiveDirections() throws Exception {
        GlobalClass app = TestPortal.connect();
        SchoolSearch s = Robolectric.buildActivity(SchoolSearch.class, new Intent(app, SchoolSearch.class)).setup().get();
        ((TextView) s.findViewById(R.id.search_txt)).setText("kajang");
        s.findViewById(R.id.search_btn).performClick();
        RecyclerView list = s.findViewById(R.id.mlist);
        // The search reply arrives asynchronously, so the adapter is polled until it holds both
        // results. Clicking before then would find no row.
        TestPortal.await(() -> list.getAdapter().getItemCount() == 2);
        TestPortal.row(list, 0).performClick();
        SchoolDialog d = (SchoolDialog) TestPortal.dialogOf(s);
        View v = d.getWindow().getDecorView();
        assertEquals("BBA0006", text(v, R.id.school_code));
        assertEquals("Sekolah Kebangsaan Kajang", text(v, R.id.school_name));
        assertEquals("Sekolah Rendah", text(v, R.id.leg_type));
        assertEquals("Jalan Semenyih   43000 Kajang Selangor", text(v, R.id.school_alamat));
        assertEquals("PPD Hulu Langat", text(v, R.id.school_ppd));
        // a field the portal leaves out
        assertEquals("Tiada Maklumat", text(v, R.id.school_fax));
        assertEquals(View.GONE, v.findViewById(R.id.userloc_marker_lay).getVisibility());

        // Play services' map playing the host: it shows the info window of the school's marker, whose
        // title and snippet (address###phone###latitude###longitude###) SchoolMapCallback sets
        String[] marker = {"Sekolah Kebangsaan Kajang", "Jalan Semenyih, Kajang, Selangor###03-7806 1042###2.9927###101.7909###"};
        // The proxy answers getTitle and getSnippet from the array, false for any method returning
        // boolean and null for every other method. That is enough for the adapter to read the
        // marker's text.
        Marker shown = new Marker((com.google.android.gms.internal.maps.zzt) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{com.google.android.gms.internal.maps.zzt.class}, (p, m, a) ->
                        m.getName().equals("getTitle") ? marker[0] : m.getName().equals("getSnippet") ? marker[1]
                                : m.getReturnType() == boolean.class ? false : null));
        // SchoolInfoWindowAdapter is an inner class, so it is created through the dialog instance
        // d, using the dialog's own mapView.
        View window = d.new SchoolInfoWindowAdapter(d.mapView).getInfoWindow(shown);
        // The phone is the snippet's second ###-separated field, shown with its space removed:
        // 03-7806 1042 becomes 03-78061042.
        assertEquals("03-78061042", text(window, R.id.tel));
        assertEquals(s.getString(R.string.geo_str) + ": 2.9927, 101.7909", text(window, R.id.loc));
        // The links are triggered by dispatching a single ACTION_UP touch event, not by
        // performClick.
        window.findViewById(R.id.google_maps_txt).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent directions = shadowOf(s).getNextStartedActivity();
        // saddr is left empty, and daddr is latitude,longitude taken from the snippet's third and
        // fourth fields.
        assertEquals("http://maps.google.com/maps?saddr=&daddr=2.9927,101.7909", directions.getDataString());
        // The intent is pinned to the Google Maps app's package rather than left to any handler.
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        // without the Grab app, its store page
        window.findViewById(R.id.grab_txt).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("market://details?id=com.grabtaxi.passenger", shadowOf(s).getNextStartedActivity().getDataString());
        d.findViewById(R.id.close_img).performClick();
        assertFalse(d.isShowing());
    }
}
