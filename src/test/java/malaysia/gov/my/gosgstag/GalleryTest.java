/*
 * Covers the newer gallery with its four tabs, reached from the home grid, and the older
 * GalleryActivity with its media-type spinner. Shared helpers open the gallery the way a user does
 * and wait until all four tabs have finished loading. They also build a tab's rows through its
 * adapter, and press a paging button and check the page it lands on. GalleryAlbumTest reuses these
 * helpers to reach an album. The tests cover paging, titles in English, the agencies' link
 * buttons, an unreachable portal, and which media type the older screen starts on.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H1: the gallery from the home grid, its four tabs and their pages; the older gallery with its media-type spinner. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private GlobalClass app;

    @Before
    public void connect() throws Exception {
        app = TestPortal.connect();
    }

    /** Home grid item 6 (Gallery), as the user taps it: the intent the app starts. */
    static Intent galleryFromHome() {
        // The home grid is only built once the launcher holds its app helper, which is why the
        // test awaits it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestPortal.await(() -> main.appHelper != null);
        GridView grid = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView().findViewById(R.id.gridview_options);
        // Position 6 of the grid's adapter is the gallery entry; its view is built fresh and its
        // item layout clicked as a tap would.
        grid.getAdapter().getView(6, null, grid).findViewById(R.id.item_lay).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryActivityNew.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The gallery the home grid opens, once every tab has had its reply. */
    static GalleryActivityNew openGallery() {
        return open(galleryFromHome());
    }

    private static GalleryActivityNew open(Intent intent) {
        GalleryActivityNew gallery = Robolectric.buildActivity(GalleryActivityNew.class, intent).setup().get();
        // A tab is done when its progress bar is hidden; all four load at once, so all four are
        // awaited.
        TestPortal.await(() -> tab(0).progressBar.getVisibility() == View.GONE && tab(1).progressBar.getVisibility() == View.GONE
                && tab(2).progressBar.getVisibility() == View.GONE && tab(3).progressBar.getVisibility() == View.GONE);
        return gallery;
    }

    static GalleryActivityNew.GalleryTabFragment tab(int position) {
        // Tabs come from the activity's static pager adapter, so they refer to the gallery opened
        // most recently.
        return (GalleryActivityNew.GalleryTabFragment) GalleryActivityNew.pagerAdapter.getItem(position);
    }

    /** The row of that position of a tab's list, as the list draws it. */
    static View row(GalleryActivityNew.GalleryTabFragment tab, int position) {
        // Building the row with no recycled view gives a fresh row for that position, whether or
        // not the list currently shows it.
        return tab.mlist.getAdapter().getView(position, null, tab.mlist);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Presses a paging button, waits for the reply and checks both the page number and the page
     * info text, which must contain that number followed by a space.
     */
    private static void tap(GalleryActivityNew.GalleryTabFragment tab, int button, int expectedPage) {
        tab.getView().findViewById(button).performClick();
        TestPortal.await(() -> tab.progressBar.getVisibility() == View.GONE);
        assertEquals(expectedPage, tab.currentPage);
        assertTrue(tab.infoText.getText().toString().contains(expectedPage + " "));
    }

    @Test
    public void imagesPageTwentyAtATimeNewestFirstWithTheirCovers() {
        openGallery();
        GalleryActivityNew.GalleryTabFragment images = tab(0);
        assertEquals(20, images.mlist.getAdapter().getCount());
        // With 20 per page and 2 pages, the second page holds the remaining 3 items, as the
        // assertion further down confirms.
        assertEquals(2, images.totalPages);
        View newest = row(images, 0);
        assertEquals("(3) Majlis Pelancaran Portal", text(newest, R.id.item_title));
        ImageView cover = newest.findViewById(R.id.item_img);
        TestPortal.await(() -> ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 64);

        // Pressing previous on the first page stays on page 1, just as next on the last page stays
        // on page 2 further down.
        tap(images, R.id.btn_prev, 1);
        tap(images, R.id.btn_nxt, 2);
        assertEquals(3, images.mlist.getAdapter().getCount());
        assertEquals("(1) Perarakan Hari Kebangsaan", text(row(images, 2), R.id.item_title));
        tap(images, R.id.btn_nxt, 2);
        tap(images, R.id.btn_first, 1);
        tap(images, R.id.btn_lst, 2);
        tap(images, R.id.btn_prev, 1);
        assertEquals(20, images.mlist.getAdapter().getCount());
    }

    @Test
    public void audioVideoAndAgencyMediaInEnglish() {
        // Setting app_lang to 1 and reloading the language makes the portal's replies come back in
        // English, as the titles below show.
        app.getSharedPreferences("MySettingsPrefs", 0).edit().putInt("app_lang", 1).commit();
        app.loadLanguage();
        GalleryActivityNew gallery = openGallery();
        // Selecting tab 2 moves the view pager to the same position.
        GalleryActivityNew.tabLayout.getTabAt(2).select();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) gallery.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("(1) Public Service Announcement: Floods", text(row(tab(1), 0), R.id.item_title));
        assertEquals(3, tab(2).mlist.getAdapter().getCount());
        assertEquals("(1) Digital Government Explained", text(row(tab(2), 0), R.id.item_title));
        assertEquals("(2) National Day Parade Highlights", text(row(tab(2), 1), R.id.item_title));

        // the agencies' media: one request, no paging; a link button only where the agency has a link
        GalleryActivityNew.GalleryTabFragment media = tab(3);
        // The agencies' media tab has no paging bar.
        assertEquals(View.GONE, media.pageLayout.getVisibility());
        assertEquals(4, media.mlist.getAdapter().getCount());
        View pmo = row(media, 0);
        assertEquals("Prime Minister's Department", text(pmo, R.id.agency_name));
        // An agency without an audio link gets a disabled audio layout and a hidden audio view.
        assertFalse(pmo.findViewById(R.id.agency_audio_lay).isEnabled());
        assertEquals(View.GONE, pmo.findViewById(R.id.agency_audio).getVisibility());
        pmo.findViewById(R.id.agency_img_lay).performClick();
        assertEquals("http://www.jpm.gov.my/galeri-foto", shadowOf(gallery).getNextStartedActivity().getDataString());
        pmo.findViewById(R.id.agency_video_lay).performClick();
        assertEquals("https://www.youtube.com/@jpm", shadowOf(gallery).getNextStartedActivity().getDataString());
        // a link that is no web address opens nothing
        View nrd = row(media, 3);
        // The button stays enabled because a link exists, but a link that is not a web address
        // starts no activity.
        assertTrue(nrd.findViewById(R.id.agency_img_lay).isEnabled());
        nrd.findViewById(R.id.agency_img_lay).performClick();
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void unreachablePortalLeavesEveryTabEmptyAndStill() throws Exception {
        // The intent is taken while the portal is still reachable, because the launcher needs it;
        // only the gallery itself meets the unreachable portal.
        Intent intent = galleryFromHome();
        TestPortal.unreachable(app);
        open(intent);
        for (int i = 0; i < 4; i++) assertNull(tab(i).mlist.getAdapter());
        // Without a reply no tab gets an adapter, and the images tab keeps -1 as its total page
        // count.
        assertEquals(-1, tab(0).totalPages);
    }

    @Test
    public void olderGalleryChoosesTheMediaTypeFromItsSpinner() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        TestPortal.await(() -> gallery.galleryAdapter != null);
        // documents are left out; the first type's first page shows
        assertEquals(java.util.Arrays.asList("Imej#2", "Audio#3", "Video#4", "Media#5"), gallery.mediaTypes);
        assertEquals("Imej", gallery.selectedTypeName);
        assertEquals(20, gallery.galleryAdapter.getCount());
        gallery.mediaTypeSpinner.setSelection(3);
        // Position 3 is the "Media#5" type, and the agencies list it loads has 4 entries.
        TestPortal.await(() -> "5".equals(gallery.selectedTypeCode) && gallery.galleryAdapter.getCount() == 4);
        assertEquals("Kementerian Kesihatan", text(gallery.galleryAdapter.getView(1, null, gallery.listView), R.id.agency_name));

        // back from a playing video the spinner starts on the videos
        app.getSharedPreferences("MySettingsPrefs", 0).edit().putBoolean("VideoIsShowing", true).commit();
        GalleryActivity again = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        TestPortal.await(() -> again.galleryAdapter != null);
        assertEquals("Video", again.selectedTypeName);
        assertEquals("(1) Cara Memperbaharui Pasport Dalam Talian", text(again.galleryAdapter.getView(2, null, again.listView), R.id.item_title));
    }
}
