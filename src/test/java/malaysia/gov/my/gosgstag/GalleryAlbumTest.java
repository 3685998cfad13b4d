/*
 * Tests a gallery album screen opened the way a user reaches it: from a row of a gallery tab. For
 * a photo album, a photo opens a zoom dialog whose download button goes through the
 * storage-permission round trip before the file is written under DCIM. For a video album, rows
 * either open an external link or play the medium in ShowVideoActivity. A last test removes the
 * album from the server's live data to see the error path, then restores it.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** H2: an album from the gallery: its photos, zoomed and saved, its links and media. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAlbumTest {

    private GlobalClass app;

    @Before
    public void connect() throws Exception {
        // Each test starts from a connected portal and keeps the application to read strings,
        // grant permissions and inspect broadcasts.
        app = TestPortal.connect();
    }

    /** The album of that row of a gallery tab, as the user taps it, once its files have come. */
    static GalleryAlbumActivity openAlbum(int tab, int row) {
        // The gallery is opened fully, with every tab loaded, before a row can be tapped.
        GalleryActivityNew gallery = GalleryTest.openGallery();
        GalleryTest.row(GalleryTest.tab(tab), row).findViewById(R.id.item_lay).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        GalleryAlbumActivity album = Robolectric.buildActivity(GalleryAlbumActivity.class, intent).setup().get();
        // The album is ready once its progress bar is hidden, whether its files loaded or an error
        // came.
        TestPortal.await(() -> album.progressBar.getVisibility() == View.GONE);
        return album;
    }

    /** A file the app saved to the host's shared storage. */
    static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "GOSG/" + name);
    }

    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void photoZoomsAndIsSavedOnceTheUserAllowsIt() {
        GalleryAlbumActivity album = openAlbum(0, 0);
        assertEquals("Majlis Pelancaran Portal", ((TextView) album.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(3, album.adapter.getItemCount());
        View photo = TestPortal.row(album.recyclerView, 0);
        ImageView thumb = photo.findViewById(R.id.item_img);
        // The thumbnail counts as loaded once it holds a bitmap 64 pixels wide; the zoom view is
        // compared with it below.
        TestPortal.await(() -> ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() == 64);

        photo.performClick();
        AlertDialog dialog = (AlertDialog) TestPortal.dialogOf(album);
        assertEquals(".jpg", shadowOf(dialog).getTitle().toString());
        ImageViewTouch zoom = dialog.findViewById(R.id.the_img);
        TestPortal.await(() -> zoom.getDrawable() != null);
        // The zoom dialog shows the very same drawable object as the thumbnail, not a second copy
        // loaded again.
        assertSame(thumb.getDrawable(), zoom.getDrawable());
        assertEquals(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN, zoom.getDisplayType());

        // saving asks the host for the storage permission; refused, nothing is saved
        dialog.findViewById(R.id.download_btn).performClick();
        // 11011 is the request code the activity asks with, and the same code is passed back in
        // the results below.
        assertEquals(11011, shadowOf(album).getLastRequestedPermission().requestCode);
        // Robolectric shows no permission prompt, so the test answers the request itself by
        // calling the callback.
        album.onRequestPermissionsResult(11011, WRITE, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permi_denied), ShadowToast.getTextOfLatestToast());
        File file = saved("Portal_Launch_Ceremony_1.jpg");
        assertFalse(file.exists());

        // The shadow application must hold the permission before the grant is reported, or the
        // write would still be refused.
        shadowOf(app).grantPermissions(WRITE);
        album.onRequestPermissionsResult(11011, WRITE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.file_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(file.length() > 0);
        // After writing, the app broadcasts a media-scanner request for the file, and it is the
        // first broadcast recorded.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
        // a photo already saved is not written again
        dialog.findViewById(R.id.download_btn).performClick();
        assertEquals(app.getString(R.string.file_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoAlbumOpensItsLinkAndPlaysItsMedium() {
        // Tab 2, row 1 is a video album with two items: a link row and a medium row.
        GalleryAlbumActivity album = openAlbum(2, 1);
        assertEquals(2, album.adapter.getItemCount());
        TestPortal.row(album.recyclerView, 1).performClick();
        Intent link = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.youtube.com/watch?v=merdeka2024", link.getDataString());

        TestPortal.row(album.recyclerView, 0).performClick();
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(ShowVideoActivity.class.getName(), play.getComponent().getClassName());
        // The medium's path is resolved against the portal's base URL, and the player is told it
        // is a video.
        assertEquals(TestPortal.server().baseUrl() + "media/gallery/vid02.mp4", play.getStringExtra("LINK"));
        assertTrue(play.getBooleanExtra("ISVIDEO", false));
    }

    @Test
    public void albumGoneFromThePortalMeanwhileShowsTheError() {
        GalleryActivityNew gallery = GalleryTest.openGallery();
        // This is the server's live list, so removing entry 22 makes the first images row's album
        // missing from the next reply.
        JsonArray albums = TestPortal.server().list("gallery_albums");
        JsonElement gone = albums.remove(22);
        try {
            GalleryTest.row(GalleryTest.tab(0), 0).findViewById(R.id.item_lay).performClick();
            GalleryAlbumActivity album = Robolectric.buildActivity(GalleryAlbumActivity.class,
                    shadowOf(gallery).getNextStartedActivity()).setup().get();
            TestPortal.await(() -> album.progressBar.getVisibility() == View.GONE);
            assertEquals("Error code: 404", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, album.recyclerView.getVisibility());
        } finally {
            // The entry is added back, at the end of the list, so later tests still find the
            // album.
            albums.add(gone);
        }
    }
}
