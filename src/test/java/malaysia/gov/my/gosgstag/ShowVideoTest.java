/*
 * Robolectric tests open ShowVideoActivity as an album's first item starts it, then act as the
 * VideoView would by calling its prepared and completion listeners by hand, since Robolectric's
 * VideoView plays nothing. play builds the album from the home grid and taps the first item.
 * prepared hands a fresh MediaPlayer to the activity's listener, and after advances the main
 * looper's clock so the timers that hide the controls run. Downloads are checked against the file
 * the portal server serves and its gallery file list. The VideoIsShowing and INITORI flags are
 * read from MySettingsPrefs.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** H3: a medium of an album played and downloaded; the player's own controls around the host's playback. */
@RunWith(RobolectricTestRunner.class)
public class ShowVideoTest {

    /**
     * The application and its MySettingsPrefs preferences, set again before each test.
     */
    private GlobalClass app;
    private SharedPreferences settings;

    @Before
    public void connect() throws Exception {
        app = TestPortal.connect();
        settings = app.getSharedPreferences("MySettingsPrefs", 0);
    }

    /** The player the first item of that album starts, from the gallery the home grid opens. */
    private static ActivityController<ShowVideoActivity> play(int tab, int row) {
        // tab and row choose the album through GalleryAlbumTest.openAlbum; the tap on row 0 plays
        // the album's first item.
        GalleryAlbumActivity album = GalleryAlbumTest.openAlbum(tab, row);
        TestPortal.row(album.recyclerView, 0).performClick();
        return Robolectric.buildActivity(ShowVideoActivity.class, shadowOf(album).getNextStartedActivity()).setup();
    }

    /** The host's player has the medium ready. */
    private static MediaPlayer prepared(ShowVideoActivity player) {
        // The shadow of this MediaPlayer records the volumes the mute button sets.
        MediaPlayer mp = new MediaPlayer();
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(mp);
        return mp;
    }

    private static void after(int seconds) {
        // idleFor moves the looper's clock forward and runs what falls due, such as delayed hides,
        // which idle alone does not reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * A video starts once prepared, hides its controls after 3 s, shows them on touch, and saves
     * the file on the first download only.
     */
    @Test
    public void videoPlaysWithControlsThatHideAndDownloadsOnce() throws Exception {
        ShowVideoActivity player = play(2, 1).get();
        String link = TestPortal.server().baseUrl() + "media/gallery/vid02.mp4";
        assertEquals(link, shadowOf(player.videoView).getVideoURIString());
        assertTrue(settings.getBoolean("VideoIsShowing", false));
        prepared(player);
        // START shows the prepared listener called start on the view.
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());
        assertEquals(View.VISIBLE, player.anchorLayout.getVisibility());
        after(3);
        assertEquals(View.GONE, player.anchorLayout.getVisibility());
        assertEquals(View.GONE, player.videoConfigLayout.getVisibility());
        // Touching the video shows its settings bar again for another 3 s.
        player.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, player.videoConfigLayout.getVisibility());
        after(3);
        assertEquals(View.GONE, player.videoConfigLayout.getVisibility());

        // With the permission granted, the tap downloads without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        player.findViewById(R.id.download_video).performClick();
        assertEquals(View.VISIBLE, player.videoProgressText.getVisibility());
        TestPortal.await(() -> player.videoProgressText.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.file_saved), ShadowToast.getTextOfLatestToast());
        // The saved file's size must equal the Content-Length the server reports for the same
        // link.
        assertEquals(((HttpURLConnection) new URL(link).openConnection()).getContentLengthLong(),
                GalleryAlbumTest.saved("vid02.mp4").length());
        // The second tap finds the file already saved and says so.
        player.findViewById(R.id.download_video).performClick();
        TestPortal.await(() -> player.videoProgressText.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.file_exist), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Full screen closes the player and reopens the same link in landscape, at the position
     * reached.
     */
    @Test
    public void fullScreenRestartsTurnedWhereThePlayerWas() {
        ActivityController<ShowVideoActivity> first = play(2, 1);
        ShowVideoActivity player = first.get();
        prepared(player);
        // The shadow VideoView records 42000 ms as its position.
        player.videoView.seekTo(42000);
        player.findViewById(R.id.fullscreen_btn).performClick();
        assertTrue(player.isFinishing());
        // "LAND" is stored in INITORI so the next player turns to landscape.
        assertEquals("LAND", settings.getString("INITORI", ""));
        Intent again = shadowOf(player).getNextStartedActivity();
        assertEquals(player.getIntent().getStringExtra("LINK"), again.getStringExtra("LINK"));
        // The first player is destroyed before the second is built, as when the screen is
        // replaced.
        first.pause().stop().destroy();
        // the position and the showing flag are kept for the player that follows
        assertTrue(settings.getBoolean("VideoIsShowing", false));

        ShowVideoActivity turned = Robolectric.buildActivity(ShowVideoActivity.class, again).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, turned.getRequestedOrientation());
        prepared(turned);
        // The new player seeks to the kept 42000 ms once prepared.
        assertEquals(42000, turned.videoView.getCurrentPosition());
    }

    /**
     * An audio item hides the video layout; mute sets both volumes to 0 and back to 1, and
     * completion closes the screen.
     */
    @Test
    public void audioMutesAndTheScreenClosesWhenItEnds() {
        ActivityController<ShowVideoActivity> controller = play(1, 0);
        ShowVideoActivity player = controller.get();
        assertEquals(View.GONE, player.findViewById(R.id.video_lay).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, player.getRequestedOrientation());
        MediaPlayer mp = prepared(player);
        assertEquals(View.VISIBLE, player.audioConfigLayout.getVisibility());
        player.muteButton.performClick();
        // The first tap mutes, and the second sets volume back to 1.
        assertEquals(0f, shadowOf(mp).getLeftVolume(), 0f);
        player.muteButton.performClick();
        assertEquals(1f, shadowOf(mp).getRightVolume(), 0f);

        shadowOf(player.videoView).getOnCompletionListener().onCompletion(mp);
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        // The getter defaults to true, so false shows completion cleared the flag.
        assertFalse(settings.getBoolean("VideoIsShowing", true));
    }

    /**
     * Download asks for the storage permission, explains after a refusal, and saves nothing for a
     * file the server no longer lists.
     */
    @Test
    public void downloadNeedsThePermissionAndSavesNothingThePortalNoLongerHas() {
        ShowVideoActivity player = play(1, 0).get();
        View download = player.findViewById(R.id.download_btn);
        download.performClick();
        // The request code is the one the result call below answers.
        assertEquals(11011, shadowOf(player).getLastRequestedPermission().requestCode);
        player.onRequestPermissionsResult(11011, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permi_denied), ShadowToast.getTextOfLatestToast());
        // once refused, the next tap tells why before asking again
        Object refused = shadowOf(player).getLastRequestedPermission();
        // With the rationale flag set, the next tap shows the write_perm explanation before
        // asking.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        download.performClick();
        AlertDialog why = (AlertDialog) TestPortal.dialogOf(player);
        assertEquals(app.getString(R.string.write_perm), ((TextView) why.findViewById(android.R.id.message)).getText().toString());
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button asks again, which shows as a new last request.
        TestPortal.await(() -> refused != shadowOf(player).getLastRequestedPermission());

        JsonArray files = TestPortal.server().list("gallery_files");
        JsonElement gone = null;
        for (int i = 0; i < files.size(); i++) {
            // Takes the AUD03 entry out of the list the server serves.
            if (files.get(i).getAsJsonObject().get("galleryCode").getAsString().equals("AUD03")) gone = files.remove(i);
        }
        try {
            // Clears earlier toasts so any toast from this download is new.
            ShadowToast.reset();
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            download.performClick();
            // The download button shows again when the attempt ends.
            TestPortal.await(() -> download.getVisibility() == View.VISIBLE);
            assertFalse(GalleryAlbumTest.saved("aud03.mp3").exists());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            // Puts the entry back so later tests get the full list.
            files.add(gone);
        }
    }
}
