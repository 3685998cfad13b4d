/*
 * Drives the school search activity under Robolectric against the test portal, with one fresh
 * activity per test, through clicks, typed text, spinner choices, dialogs and simulated permission
 * and location results. Loads run asynchronously, so every check first waits, either on isLoading
 * through TestPortal.await or, in the filters dialog, on the spinners' adapters no longer being
 * swapped. The tests cover keyword paging, the city text filter, the cascading filters dialog, the
 * near-me paths for granted, refused and switched-off location, and short, unmatched and failed
 * searches.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.gms.location.LocationResult;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** O5 school search: SchoolSearch as NavigationClickListener starts it for a digital service whose URL holds "education". */
@RunWith(RobolectricTestRunner.class)
public class SchoolSearchTest {

    /**
     * Connects the application to the test portal before the activity exists, so its first
     * requests already go there. The static lastLocation is cleared because it outlives each
     * activity, and a fix left by an earlier test would otherwise feed this one. setup() then
     * takes the activity through create, start and resume.
     */
    private static SchoolSearch start() throws Exception {
        GlobalClass app = TestPortal.connect();
        SchoolSearch.lastLocation = null;
        return Robolectric.buildActivity(SchoolSearch.class, new Intent(app, SchoolSearch.class)).setup().get();
    }

    /**
     * Types the keyword, clicks search, then blocks until isLoading is false again, so callers
     * read the adapter and page text only after the results are in.
     */
    private static void searchFor(SchoolSearch s, String keyword) {
        s.searchEditText.setText(keyword);
        s.findViewById(R.id.search_btn).performClick();
        TestPortal.await(() -> !s.isLoading);
    }

    /**
     * Casts whatever view the id finds to TextView, so the id must name a TextView inside v.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The names of the rows shown, in order. */
    private static String names(SchoolSearch s) {
        StringBuilder b = new StringBuilder();
        // Each name is followed by "; ", trailer included, so two rows read as "A; B; " and an
        // empty list reads as "".
        for (int i = 0; i < s.schoolAdapter.getItemCount(); i++) b.append(text(TestPortal.row(s.resultListView, i), R.id.school_name)).append("; ");
        return b.toString();
    }

    /** "Page 1 of 2 ... 19" as updateSchoolNumbers shows it. */
    private static String pageInfo(SchoolSearch s, int page, int pages, int total) {
        // Joins the string resources and the numbers with single spaces. For example, page 1,
        // pages 2 and total 19 give "<search_page> 1 <search_of> 2 <search_in> 19". Any change in
        // spacing or order on the activity's side breaks every comparison made with this.
        return s.getString(R.string.search_page) + " " + page + " " + s.getString(R.string.search_of) + " " + pages + " "
                + s.getString(R.string.search_in) + " " + total;
    }

    /**
     * Chooses an entry as a user does, once the dialog's lists have stopped changing: each choice
     * reloads the lists after it, and a reloaded list starts again with nothing chosen.
     */
    private static void select(Dialog d, int spinner, int position) throws InterruptedException {
        Spinner sp = d.findViewById(spinner);
        // Waits first for the reloads set off by the previous choice, since a choice made in a
        // list that is about to be replaced would be lost.
        settle(d);
        // The list may still be loading, and the position must exist before it can be chosen.
        TestPortal.await(() -> sp.getAdapter().getCount() > position);
        sp.setSelection(position);
        // Waits again so the reloads this choice causes end before the caller asserts or makes the
        // next choice.
        settle(d);
    }

    /**
     * Snapshots every spinner's adapter each 100 ms and returns only after three snapshots in a
     * row match the one before, which is about 300 ms with no adapter swapped. A change at any
     * point resets the count to zero.
     */
    private static void settle(Dialog d) throws InterruptedException {
        ViewGroup root = (ViewGroup) d.getWindow().getDecorView();
        for (int quiet = 0; quiet < 3; ) {
            List<Object> before = adapters(root, new ArrayList<>());
            Thread.sleep(100);
            TestPortal.await(() -> true);
            // ArrayList equality compares element by element in order, so a spinner that has been
            // given another adapter makes the two snapshots differ.
            quiet = before.equals(adapters(root, new ArrayList<>())) ? quiet + 1 : 0;
        }
    }

    private static List<Object> adapters(View v, List<Object> out) {
        // Walks the view tree depth first, adding a spinner's adapter before visiting any
        // children, so the same layout always yields the same order.
        if (v instanceof Spinner) out.add(((Spinner) v).getAdapter());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) adapters(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static LocationManager location(SchoolSearch s, boolean on) {
        // Sets the device-wide location switch and the GPS provider to the same state, so the two
        // never disagree during a test.
        LocationManager lm = (LocationManager) s.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(on);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        return lm;
    }

    @Test
    public void keywordResultsPageForwardAndBack() throws Exception {
        SchoolSearch s = start();
        searchFor(s, "kebangsaan");
        // 19 hits at ten to a page give two pages: ten rows numbered from 1, then nine numbered
        // from 11.
        assertEquals(10, s.schoolAdapter.getItemCount());
        assertEquals(pageInfo(s, 1, 2, 19), s.infoText.getText().toString());
        View first = TestPortal.row(s.resultListView, 0);
        assertEquals("1.", text(first, R.id.num_txt));
        assertEquals("Sekolah Kebangsaan Taman Megah", text(first, R.id.school_name));
        // The placeholder is hidden once results are shown.
        assertEquals(View.GONE, s.placeholderView.getVisibility());

        s.findViewById(R.id.btn_nxt).performClick();
        TestPortal.await(() -> !s.isLoading);
        assertEquals(9, s.schoolAdapter.getItemCount());
        assertEquals("11.", text(TestPortal.row(s.resultListView, 0), R.id.num_txt));
        assertEquals(pageInfo(s, 2, 2, 19), s.infoText.getText().toString());
        // isLastPage turns true on the second of the two pages.
        assertTrue(s.isLastPage);
        // no page after the last
        s.findViewById(R.id.btn_nxt).performClick();
        // The check runs right after the click with no wait, so a progress view still GONE means
        // no load was begun.
        assertEquals(View.GONE, s.progressView.getVisibility());

        s.findViewById(R.id.btn_prev).performClick();
        TestPortal.await(() -> !s.isLoading);
        assertEquals("1.", text(TestPortal.row(s.resultListView, 0), R.id.num_txt));
        // btn_lst goes straight to the last page, whose ninth row (index 8) is the 19th hit
        // overall.
        s.findViewById(R.id.btn_lst).performClick();
        TestPortal.await(() -> !s.isLoading);
        assertEquals("Universiti Kebangsaan Malaysia", text(TestPortal.row(s.resultListView, 8), R.id.school_name));
        // btn_first returns to page 1 with its full ten rows.
        s.findViewById(R.id.btn_first).performClick();
        TestPortal.await(() -> !s.isLoading);
        assertEquals(1, s.currentPage);
        assertEquals(10, s.schoolAdapter.getItemCount());
    }

    @Test
    public void filterTextNarrowsTheResultsASecondAfterTypingStops() throws Exception {
        SchoolSearch s = start();
        searchFor(s, "kebangsaan");
        // the city filter: choosing it reruns the search; the text typed then goes out with it
        // the choice is taken only while no search runs; setSelection(pos, false) reports it once
        TestPortal.settle(() -> s.progressView.getVisibility() != View.VISIBLE);
        ((Spinner) s.findViewById(R.id.type_spin)).setSelection(3, false);
        // Position 3 of type_spin is the entry whose code is "bandar". The wait also lets the
        // rerun search finish before any typing starts.
        TestPortal.settle(() -> s.selectedFilterCode.equals("bandar") && !s.isLoading);
        // Two edits in quick succession: only the final text should go out once typing has stopped
        // for the delay, never the partial "Ka".
        s.filterEditText.setText("Ka");
        s.filterEditText.setText("Kajang");
        // nothing goes out while typing
        assertFalse(s.isLoading);
        // The filtered search arrives only after the delay, and its two rows fit on a single page.
        TestPortal.await(() -> s.schoolAdapter.getItemCount() == 2);
        assertEquals("Sekolah Kebangsaan Kajang; Sekolah Menengah Kebangsaan Kajang Utama; ", names(s));
        assertEquals(pageInfo(s, 1, 1, 2), s.infoText.getText().toString());
    }

    @Test
    public void filtersDialogSearchesByCategorySectorStateTypeAndDistrict() throws Exception {
        SchoolSearch s = start();
        s.findViewById(R.id.adv_search_btn).performClick();
        Dialog d = TestPortal.dialogOf(s);
        View submit = d.findViewById(R.id.submit_btn);
        // Category and type come first; each choice reloads the lists after it, and select waits
        // that out.
        select(d, R.id.category, 1);
        select(d, R.id.inist_type, 0);
        // the state is still missing
        assertFalse(submit.isEnabled());
        select(d, R.id.inist_state, 2);
        assertTrue(submit.isEnabled());
        // the types of the primary government schools of Selangor, then their district offices
        Spinner type = d.findViewById(R.id.inist_type2);
        // This category, sector and state together offer exactly one type.
        TestPortal.await(() -> type.getAdapter().getCount() == 1);
        assertEquals("Sekolah Kebangsaan", type.getAdapter().getItem(0));
        select(d, R.id.inist_type2, 0);
        Spinner dist = d.findViewById(R.id.inist_dist);
        // Two entries are offered; choosing index 1 limits the search to that district office.
        TestPortal.await(() -> dist.getAdapter().getCount() == 2);
        assertEquals("PPD Hulu Langat", dist.getAdapter().getItem(1));
        select(d, R.id.inist_dist, 1);
        submit.performClick();
        TestPortal.await(() -> !s.isLoading);
        // A submit that succeeds closes the dialog.
        assertFalse(d.isShowing());
        assertEquals("Sekolah Kebangsaan Kajang; Sekolah Kebangsaan Bandar Baru Bangi; ", names(s));

        // reset drops the filters and the results
        s.findViewById(R.id.adv_search_btn).performClick();
        // The dialog d and the submit button captured before are used again after reopening, so
        // this relies on the activity showing the same dialog instance.
        d.findViewById(R.id.reset_btn).performClick();
        assertFalse(submit.isEnabled());
        // Reset empties the adapter and brings the placeholder back without running a new search.
        assertEquals(0, s.schoolAdapter.getItemCount());
        assertEquals(View.VISIBLE, s.placeholderView.getVisibility());
    }

    @Test
    public void nearMeAsksForThePermissionThenSearchesAroundTheFix() throws Exception {
        SchoolSearch s = start();
        location(s, true);
        // Nothing is granted yet, so near_me first shows an explanation dialog, and its positive
        // button leads to the system request.
        s.findViewById(R.id.near_me_btn).performClick();
        AlertDialog ask = (AlertDialog) TestPortal.dialogOf(s);
        assertEquals(s.getString(R.string.g8_location_permission), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestPortal.await(() -> true);
        // Robolectric records the request instead of showing a prompt; the first permission asked
        // must be fine location.
        String[] asked = shadowOf(s).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        // the host grants it and, Play services' fused location playing the host, a fix arrives
        shadowOf(s.getApplication()).grantPermissions(asked);
        // Robolectric does not answer the request itself, so the result is delivered by hand with
        // the activity's request code 1003. gpsPopupPending is then set, and the filters dialog is
        // shown once the fix below arrives.
        s.onRequestPermissionsResult(1003, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(s.gpsPopupPending);
        Location here = new Location("gps");
        here.setLatitude(3.1390);
        here.setLongitude(101.6869);
        // A callback built on the activity is fed one location, as the fused location provider
        // would deliver it.
        new SchoolLocationCallback(s).onLocationResult(LocationResult.create(Collections.singletonList(here)));
        Dialog d = s.advanceSearchDialog;
        assertTrue(d.isShowing());
        // The default passed is true, so the check passes only if the grant wrote loc_blocked as
        // false.
        assertFalse(s.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).getBoolean("loc_blocked", true));
        select(d, R.id.category, 1);
        // Radius position 2 is the 10 km named below.
        select(d, R.id.set_radius, 2);
        d.findViewById(R.id.submit_btn).performClick();
        TestPortal.await(() -> !s.isLoading);
        // primary schools within 10 km, nearest first
        assertEquals(7, s.schoolAdapter.getItemCount());
        assertEquals("Sekolah Kebangsaan Bangsar", text(TestPortal.row(s.resultListView, 0), R.id.school_name));
        assertEquals("Sekolah Kebangsaan Taman Megah", text(TestPortal.row(s.resultListView, 6), R.id.school_name));
    }

    @Test
    public void aRefusedPermissionLeavesPickingThePointOnTheMap() throws Exception {
        SchoolSearch s = start();
        // Delivers a denial without any prior click. In the next check the default is false, so
        // only a stored true passes.
        s.onRequestPermissionsResult(1003, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(s.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).getBoolean("loc_blocked", false));
        AlertDialog refused = (AlertDialog) TestPortal.dialogOf(s);
        assertEquals(s.getString(R.string.g8_location_denied), shadowOf(refused).getMessage().toString());
        // After a refusal the dialog hides its positive button, and the neutral one leads on to
        // the filters dialog.
        assertEquals(View.GONE, refused.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        refused.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestPortal.await(() -> true);
        Dialog d = s.advanceSearchDialog;
        select(d, R.id.category, 1);
        select(d, R.id.set_radius, 1);
        // no location yet
        assertFalse(d.findViewById(R.id.submit_btn).isEnabled());

        // The map button starts DraggableMapView; the test takes that intent and builds the picker
        // from it.
        d.findViewById(R.id.map_loc_btn).performClick();
        Intent pick = shadowOf(s).getNextStartedActivity();
        assertEquals(DraggableMapView.class.getName(), pick.getComponent().getClassName());
        DraggableMapView map = Robolectric.buildActivity(DraggableMapView.class, pick).setup().get();
        // Pressing back in the picker sets its result, and receiveResult hands that back to the
        // search as an activity result.
        map.onBackPressed();
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // Once a point is set, submit turns enabled.
        assertTrue(d.findViewById(R.id.submit_btn).isEnabled());
        d.findViewById(R.id.submit_btn).performClick();
        TestPortal.await(() -> !s.isLoading);
        // the picker's starting point near Universiti Malaya: primary schools within 5 km
        assertEquals(6, s.schoolAdapter.getItemCount());
        assertEquals("Sekolah Kebangsaan Bangsar", text(TestPortal.row(s.resultListView, 0), R.id.school_name));
    }

    @Test
    public void locationTurnedOffOffersTheSettings() throws Exception {
        SchoolSearch s = start();
        // The permission is granted up front, so near_me passes the permission step and reaches
        // the check that location is on.
        shadowOf(s.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        location(s, false);
        s.findViewById(R.id.near_me_btn).performClick();
        AlertDialog off = (AlertDialog) TestPortal.dialogOf(s);
        assertEquals(s.getString(R.string.g8_location_off), shadowOf(off).getMessage().toString());
        // The positive button opens the system location settings. gpsPopupPending stays false
        // because no fix is awaited.
        off.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestPortal.await(() -> true);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(s).getNextStartedActivity().getAction());
        assertFalse(s.gpsPopupPending);
    }

    @Test
    public void shortKeywordNoMatchAndAFailedCall() throws Exception {
        SchoolSearch s = start();
        // fewer than three letters: nothing is sent
        searchFor(s, "sk");
        // Neither the results nor the no-result view appear, because the search was refused before
        // any request.
        assertEquals(View.GONE, s.resultLayout.getVisibility());
        assertEquals(View.GONE, s.noResultView.getVisibility());
        searchFor(s, "zzz");
        // A three-letter keyword with no hits shows the no-result view and an empty list.
        assertEquals(View.VISIBLE, s.noResultView.getVisibility());
        assertEquals(0, s.schoolAdapter.getItemCount());

        // Points the app at a port nothing listens on and returns that port, so the error toast
        // can be matched against it.
        int deadPort = TestPortal.unreachable(s);
        // No toast has been shown so far, so the toast awaited below must come from the failed
        // call.
        assertNull(ShadowToast.getTextOfLatestToast());
        // searchFor is not used here because its wait is on isLoading, and this wait is on the
        // toast.
        s.searchEditText.setText("kebangsaan");
        s.findViewById(R.id.search_btn).performClick();
        TestPortal.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(deadPort)));
        // After a failed call the paging bar stays hidden.
        assertEquals(View.GONE, s.pageLayout.getVisibility());
    }
}
