/*
 * Robolectric tests open SettingsActivity through the More menu's settings entry, tap one of its
 * headers and work the rows of the PreferenceFragment that header shows. Changes are read back
 * from the MySettingsPrefs preferences, from GlobalClass and from an activity built after leaving.
 * open lays the row list out so each row has a view to tap; choose picks an entry from a
 * ListPreference's dialog. The @Before step points the app at the portal server before any screen
 * is built.
 */
package malaysia.gov.my.gosgstag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Q1, Q2: the settings screen from More, the server switch, and the print screens the host starts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The application and its MySettingsPrefs preferences, set again before each test.
     */
    private GlobalClass app;
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        app = TestPortal.connect();
        prefs = app.getSharedPreferences("MySettingsPrefs", 0);
    }

    /** Settings opened as the intent given, with the header at that position tapped; its fragment's rows. */
    static ListView open(SettingsActivity screen, int header) {
        // Tapping a header's position opens its fragment, and one looper pass runs the transaction
        // that attaches it.
        screen.getListView().performItemClick(null, header, header);
        TestPortal.await(() -> true);
        // The first fragment of the framework fragment manager is taken as the one the header
        // opened.
        ListView rows = ((PreferenceFragment) screen.getFragmentManager().getFragments().get(0)).getView().findViewById(android.R.id.list);
        // Robolectric runs no layout pass itself, and a ListView has child row views only after
        // layout; the tall 1000 by 3000 bounds give every row of these screens a view.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    /**
     * The same fragment lookup as open, used to reach preferences by key.
     */
    static PreferenceFragment fragment(SettingsActivity screen) {
        return (PreferenceFragment) screen.getFragmentManager().getFragments().get(0);
    }

    /** Taps the row, then the entry in the list dialog it opens. */
    static void choose(ListView rows, int row, String entry) {
        rows.performItemClick(rows.getChildAt(row), row, row);
        // dialogOf picks the latest dialog shown over the rows' own activity, so a dialog from
        // another screen is left out.
        AlertDialog dialog = (AlertDialog) TestPortal.dialogOf((Activity) rows.getContext());
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Every entry whose text matches is clicked; when none matches, nothing is and the
            // value stays.
            if (entry.equals(items.getItemAtPosition(i).toString())) items.performItemClick(null, i, i);
        }
        // ListPreference posts the dismiss to the dialog's window, which doesn't run it under Robolectric
        dialog.dismiss();
        TestPortal.await(() -> true);
    }

    private SettingsActivity fromMore() {
        // The entry is found by the settings label in its footer URL field, and the intent the tap
        // started is built into the screen.
        Intent intent = TestPortal.tapMore(TestPortal.moreMenu(), app.getString(R.string.action_settings));
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * Font, language and text size are stored at once but applied only after back restarts
     * MainActivity; a new screen then shows them.
     */
    @Test
    public void fontLanguageAndSizeApplyAfterLeavingWhichRestartsTheApp() {
        SettingsActivity settings = fromMore();
        // The title is in Malay until the language switch to English below, when it reads
        // "Settings".
        assertEquals("Tetapan", settings.getSupportActionBar().getTitle());
        ListView rows = open(settings, 0);
        assertNull("the server list is for the developer entry only", fragment(settings).findPreference("env_list"));
        assertEquals("Arial", fragment(settings).findPreference("font_list").getSummary());

        // Row 0 is the font list and row 1 the language list.
        choose(rows, 0, "Georgia");
        choose(rows, 1, "English");
        SeekBar size = rows.getChildAt(2).findViewById(R.id.seekBar);
        // The size bar starts at 3; moving it to 5 shows "+10%", and a screen built later gets
        // font scale 1.1.
        assertEquals(3, size.getProgress());
        size.setProgress(5);
        assertEquals("+10%", ((TextView) rows.getChildAt(2).findViewById(R.id.textValue)).getText().toString());
        assertEquals("Georgia", prefs.getString("CUSTOM_THEME", ""));
        // English is stored as 1; the 2 here is only the getter's default when the key is missing.
        assertEquals(1, prefs.getInt("app_lang", 2));
        assertEquals(5, prefs.getInt("FONTSCALE", 3));
        assertEquals("English", fragment(settings).findPreference("lang_list").getSummary());

        // Leaving after changes starts MainActivity with the GOSETTING extra and a cleared task.
        settings.onBackPressed();
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("GOSETTING", false));
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // A screen built after the restart picks up the stored language, font scale and theme.
        Notifications next = Robolectric.buildActivity(Notifications.class).setup().get();
        assertEquals("en", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(1.1f, next.getResources().getConfiguration().fontScale, 0.001f);
        // Choosing Georgia gives new screens the AppTheme2 theme.
        assertEquals(R.style.AppTheme2, (int) shadowOf(next).callGetThemeResId());
        assertEquals("Georgia", app.getFontName());
        assertEquals("Settings", fromMore().getSupportActionBar().getTitle());
    }

    /**
     * Leaving the screen with nothing changed starts no activity.
     */
    @Test
    public void leavingUnchangedRestartsNothing() {
        SettingsActivity settings = fromMore();
        open(settings, 0);
        settings.onBackPressed();
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    /**
     * The notification screen's switches and ringtone are stored and read by the push service.
     */
    @Test
    public void notificationSwitchesAndRingtoneReachThePushes() {
        SettingsActivity settings = fromMore();
        ListView rows = open(settings, 1);
        // the host's ringtone picker answers with a tone of its media store
        Uri tone = Uri.parse("content://media/internal/audio/media/12");
        // Registers the tone's media info, without which Robolectric's MediaPlayer rejects that
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Row 2, the ringtone row, starts the system ringtone picker.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        assertEquals(tone.toString(), prefs.getString("ringtoneFile", ""));
        // The picked tone goes both into the preferences and into GlobalClass's field.
        assertEquals(tone.toString(), app.ringtoneFile);
        // no tone picked: silent
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        // A reply without a picked URI sets the summary to silent.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.pref_ringtone_silent), fragment(settings).findPreference("notifications_new_message_ringtone").getSummary());

        rows.performItemClick(rows.getChildAt(1), 1, 1); // vibrate off
        rows.performItemClick(rows.getChildAt(0), 0, 0); // notifications off
        // Both getters default to true, so false shows the taps wrote the switches.
        assertFalse(prefs.getBoolean("vibrateMode", true));
        assertFalse(prefs.getBoolean("allowNotif", true));
        assertFalse(app.vibrateEnabled);
        // with notifications off a push is kept in the history but not shown
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(PushTest.message(true, "Senyap", "Tiada bunyi"));
        // The message lands in the history, yet nothing is posted as a notification.
        assertEquals(1, app.getNotifications().size());
        assertEquals(0, shadowOf(PushTest.notifications(app)).size());
    }

    /**
     * The print screens show their layouts when started directly.
     */
    @Test
    public void thePrintScreensTheHostStartsShowTheirLayouts() {
        for (Class<? extends Activity> screen : new Class[] {PrintSettingsActivity.class, AddPrintersActivity.class}) {
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            // The content frame holds one child, the screen's inflated layout.
            assertEquals(1, ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
