/*
 * Robolectric tests that open the agency directory from the home screen's third item and drive it
 * against TestPortal's server. They cover paging, keyword search, the filter dialog, map markers
 * and their info windows, disabled rows, the error toast and a certificate check. The helpers
 * open, search, row and text each wait on TestPortal before reading views, because replies arrive
 * asynchronously. mapsRuntime answers the Google Maps delegate interfaces with dynamic proxies.
 * Each call's first argument is recorded in a shared map, so a test can read back the marker
 * options and camera target the activity sent.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzh;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.Proxy;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** G1: the agency directory, from the home grid's third item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class AgencyDirectoryTest {

    /**
     * Returns only after the first page of agencies has loaded, so callers can read rows at once.
     */
    private static AgencyDirectory open() throws Exception {
        TestPortal.connect();
        // Index 2 is the grid's third item, since the index is zero-based.
        Intent start = TestPortal.tapHomeItem(TestPortal.home(), 2);
        AgencyDirectory dir = Robolectric.buildActivity(AgencyDirectory.class, start).setup().get();
        TestPortal.await(() -> !dir.agencies.isEmpty());
        return dir;
    }

    /**
     * Sets the text and presses the search button, then settles until the progress view is hidden.
     */
    private static void search(AgencyDirectory dir, String text) {
        dir.searchText.setText(text);
        dir.findViewById(R.id.search_btn).performClick();
        TestPortal.settle(() -> !dir.progressView.isShown());
    }

    /**
     * RecyclerView children are the laid-out rows, so this waits until row i exists before
     * returning it.
     */
    private static View row(AgencyDirectory dir, int i) {
        RecyclerView list = dir.findViewById(R.id.mlist);
        TestPortal.await(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    /**
     * A row shows either its title or its sub-title, and this returns whichever of the two is
     * visible.
     */
    private static String text(View row) {
        TextView title = row.findViewById(R.id.title), sub = row.findViewById(R.id.sub_title);
        return (title.getVisibility() == View.VISIBLE ? title : sub).getText().toString();
    }

    @Test
    public void pagesThroughMinistriesAndSearchesByKeyword() throws Exception {
        AgencyDirectory dir = open();
        TextView info = dir.findViewById(R.id.info);
        // The regex checks only the order of the numbers 1, 2 and a closing 16, so any wording
        // around them passes.
        assertTrue(info.getText().toString().matches(".*1.*2.*16"));
        assertEquals("1. Kementerian Kewangan", text(row(dir, 0)));
        assertEquals("Lembaga Hasil Dalam Negeri", text(row(dir, 1)));
        dir.findViewById(R.id.btn_nxt).performClick();
        // Page 2 must hold exactly two agencies before its first row is read.
        TestPortal.await(() -> dir.currentPage == 2 && dir.agencies.size() == 2);
        assertEquals("16. Kementerian Pembangunan Luar Bandar", text(row(dir, 0)));
        // typing searches as the text changes
        dir.searchText.setText("imigresen");
        // No button press here: setting the text alone must start the search, and settle waits for
        // it to finish.
        TestPortal.settle(() -> !dir.progressView.isShown());
        assertEquals(2, dir.agencies.size());
        assertEquals("1. Kementerian Dalam Negeri", text(row(dir, 0)));
        assertEquals("Jabatan Imigresen", text(row(dir, 1)));
    }

    @Test
    public void filterDialogNarrowsToAMinistryAndALetter() throws Exception {
        AgencyDirectory dir = open();
        dir.findViewById(R.id.menu_btn).performClick();
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // The popup's click listener is called directly with the filter item, as a tap on that
        // entry would.
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_filter));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner ministries = dialog.findViewById(R.id.ministry_spin), letters = dialog.findViewById(R.id.letter_spin);
        // settle: the hint the ministries arrive with loads all letters again, and that reply must not
        // come after the ministry's; setSelection(i, false) reports a choice once, as a device does
        TestPortal.settle(() -> ministries.getCount() == 17 && letters.getCount() > 1);
        ministries.setSelection(4, false); // the hint, then the ministries in order: 104
        TestPortal.await(() -> letters.getCount() == 3);
        assertEquals("J", letters.getItemAtPosition(1));
        letters.setSelection(1, false);
        // An always-true wait, as between tabs in AppStart, lets queued work run before submit is
        // pressed.
        TestPortal.await(() -> true);
        dialog.findViewById(R.id.submit_btn).performClick();
        TestPortal.await(() -> dir.agencies.size() == 3);
        // Submitting closes the dialog, and the list shows the three filtered rows.
        assertFalse(dialog.isShowing());
        assertEquals("1. Kementerian Dalam Negeri", text(row(dir, 0)));
        assertEquals("Jabatan Imigresen", text(row(dir, 1)));
        assertEquals("Jabatan Pendaftaran Negara", text(row(dir, 2)));
    }

    @Test
    public void aRowPutsItsMarkerOnTheMapAndTheMarkersInfoOpensTheWebsite() throws Exception {
        AgencyDirectory dir = open();
        Map<String, Object> seen = new HashMap<>();
        // The camera factory also gets a proxy, so newLatLng and newLatLngZoom return their LatLng
        // wrapped, and the camera target can be compared with the marker.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) mapsRuntime(ICameraUpdateFactoryDelegate.class, seen));
        // onMapReady is called by hand with a GoogleMap over the recording proxy, so later marker
        // and camera calls land in seen.
        dir.onMapReady(new GoogleMap((IGoogleMapDelegate) mapsRuntime(IGoogleMapDelegate.class, seen)));
        search(dir, "imigresen");
        // A tap on an agency row adds its marker and animates the camera to it.
        row(dir, 1).performClick();
        MarkerOptions marker = (MarkerOptions) seen.get("addMarker");
        assertEquals("Jabatan Imigresen", marker.getTitle());
        assertEquals(new LatLng(2.944, 101.701), marker.getPosition());
        // animateCamera's first argument is the wrapped update from the proxy factory, so
        // unwrapping it gives the LatLng passed to newLatLng.
        assertEquals(marker.getPosition(), ObjectWrapper.unwrap((IObjectWrapper) seen.get("animateCamera")));
        // the runtime draws the info window the app's adapter makes; its website button opens the browser
        View window = ObjectWrapper.unwrap(((zzh) seen.get("setInfoWindowAdapter")).zzh((zzt) mapsRuntime(zzt.class, seen)));
        assertEquals("+60388881041", ((TextView) window.findViewById(R.id.tel)).getText().toString());
        window.findViewById(R.id.website).performClick();
        Intent browser = shadowOf(dir).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.immigration.example.gov", browser.getDataString());
        // a ministry has no website, twitter or facebook of its own
        row(dir, 0).performClick();
        window = ObjectWrapper.unwrap(((zzh) seen.get("setInfoWindowAdapter")).zzh((zzt) mapsRuntime(zzt.class, seen)));
        assertEquals("Kementerian Dalam Negeri", ((TextView) window.findViewById(R.id.title)).getText().toString());
        // The ministry's info window hides its website button.
        assertEquals(View.GONE, window.findViewById(R.id.website).getVisibility());
    }

    @Test
    public void aRowTappedBeforeTheMapIsReadyLeavesTheListAsItWas() throws Exception {
        AgencyDirectory dir = open();
        // A tap before onMapReady must leave the first row's text unchanged.
        row(dir, 0).performClick();
        assertEquals("1. Kementerian Kewangan", text(row(dir, 0)));
    }

    @Test
    public void anAgencyWithoutCoordinatesIsGreyedAndAnEmptyResultSaysSo() throws Exception {
        AgencyDirectory dir = open();
        search(dir, "tentera");
        assertEquals("Angkatan Tentera", text(row(dir, 1)));
        // An agency without coordinates is shown as a disabled row.
        assertFalse(row(dir, 1).isEnabled());
        dir.searchText.setText("no such agency");
        // The keyboard's Done action starts the search without the button.
        dir.searchText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestPortal.await(() -> dir.agencies.isEmpty());
        // An empty result shows the no-result text.
        assertEquals(View.VISIBLE, dir.noResultText.getVisibility());
    }

    @Test
    public void aRefusedCallIsReported() throws Exception {
        AgencyDirectory dir = open();
        // server_url is pointed at a path the test expects a 404 from, and the API service is
        // rebuilt so the next call uses it.
        dir.getSharedPreferences("MySettingsPrefs", 0).edit().putString("server_url", TestPortal.server().baseUrl() + "gone/").commit();
        GlobalClass.initApiService();
        dir.findViewById(R.id.search_btn).performClick();
        TestPortal.await(() -> "Error code: 404".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Plays the maps runtime, which doesn't run here: markers keep the options they were added with. */
    static Object mapsRuntime(Class<?> type, Map<String, Object> seen) {
        // Every call with arguments records its first one under the method name, and a later call
        // to the same method overwrites it.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
            if (a != null && a.length > 0) seen.put(m.getName(), a[0]);
            MarkerOptions marker = (MarkerOptions) seen.get("addMarker");
            switch (m.getName()) {
                // addMarker returns a new proxy over the same map, so marker getters answer from
                // the options last passed to addMarker.
                case "addMarker": return mapsRuntime(zzt.class, seen);
                case "getUiSettings": return mapsRuntime(IUiSettingsDelegate.class, seen);
                case "getProjection": return mapsRuntime(IProjectionDelegate.class, seen);
                case "getTitle": return marker.getTitle();
                case "getSnippet": return marker.getSnippet();
                case "getPosition": case "fromScreenLocation": return marker.getPosition();
                case "toScreenLocation": return ObjectWrapper.wrap(new Point(180, 110));
                case "newLatLng": case "newLatLngZoom": return ObjectWrapper.wrap(a[0]);
                default: Class<?> r = m.getReturnType();
                    // Primitive return types get false, 0 or 0f, because a proxy handler that
                    // returns null for a primitive result makes the call throw
                    // NullPointerException.
                    return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == float.class ? (Object) 0f : null;
            }
        });
    }

    /** Outside production the agency images load through GlobalClass's socket factory and its TrustAllManager. */
    @Test
    public void anImageServerWhoseCertificateNoAuthoritySignedIsRefused() throws Exception {
        // The certificate is read from the test resource self-signed.pem.
        GlobalClass app = TestPortal.connect();
        X509Certificate self = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(getClass().getResourceAsStream("/self-signed.pem"));
        // checkServerTrusted must throw CertificateException for that single self-signed
        // certificate.
        assertThrows(CertificateException.class, () -> new TrustAllManager(app).checkServerTrusted(new X509Certificate[] {self}, "RSA"));
    }
}
