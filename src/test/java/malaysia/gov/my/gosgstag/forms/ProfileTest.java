/*
 * Robolectric tests that drive the profile screen against the in-process test portal: each test
 * signs in, opens the profile from the More menu, works the personal-details, mobile or e-mail tab
 * as a user would, and then checks the screen or what a fresh profile GET returns. freshCitizen
 * runs before every test and resets the portal's shared "profile_user" record, so one test's edits
 * never reach the next. openProfile must run first, since tab, text, pick and pickPhoto all act on
 * the screen or fragments it returns. Values that load in the background are read only after a
 * TestPortal.await on a condition that shows they have arrived.
 */
package malaysia.gov.my.gosgstag.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.os.Handler;
import android.os.Looper;
import android.widget.Filter;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.User;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.UserAddress;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.MainActivity;
import malaysia.gov.my.gosgstag.ProfileActivity;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.SessionTest;
import malaysia.gov.my.gosgstag.TestPortal;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import portal.PortalServer;

/** The signed-in citizen's profile: open it, edit personal details, photo, mobile number, e-mail (jobs J1–J5). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Each test starts from the citizen's record as the data file has it. */
    @Before
    public void freshCitizen() throws Exception {
        // This is the object the portal serves for the record; the reset below changes its
        // contents rather than replacing it, so the object the portal holds ends up matching the
        // file.
        JsonObject live = TestPortal.server().data("profile_user").getAsJsonObject();
        // Reads the untouched copy of the same record from the classpath resource next to
        // PortalServer, decoded as UTF-8; the reader is closed by try-with-resources even if
        // parsing fails.
        try (Reader in = new InputStreamReader(PortalServer.class.getResourceAsStream("/portal-data/profile_user.json"), "UTF-8")) {
            JsonObject fresh = JsonParser.parseReader(in).getAsJsonObject();
            // The keys are copied into a list first because removing entries while iterating the
            // live key set would fail with a concurrent modification.
            new java.util.ArrayList<>(live.keySet()).forEach(live::remove);
            // Re-adds every entry from the file, so keys a test added are gone and keys it removed
            // come back.
            fresh.entrySet().forEach(e -> live.add(e.getKey(), e.getValue()));
        }
    }

    /** Signs in, taps More → Profile and opens the screen the app starts, its look-ups loaded. */
    static ProfileActivity openProfile() throws Exception {
        // connect must run before signIn, which takes the application it returns.
        GlobalClass app = TestPortal.connect();
        TestPortal.signIn(app);
        MainActivity main = SessionTest.openMore();
        SessionTest.tapMore(main, R.string.profile);
        // Peeking leaves the intent queued, so the next line can take it once the More tap has
        // started something.
        TestPortal.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the intent the app actually started means any extras it carries reach the
        // screen; setup() takes the activity through create, start and resume.
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        PersonalDetailsFragment details = tab(screen, PersonalDetailsFragment.class);
        // Tests select items by name, so this waits until all six adapters exist and the postcode
        // list has at least one entry; with an empty postcode list the wait keeps going.
        TestPortal.await(() -> details.countryAdapter != null && details.phoneCodeAdapter != null && details.religionAdapter != null
                && details.genderAdapter != null && details.raceAdapter != null && details.postcodeAdapter != null
                && details.postcodeAdapter.getCount() > 0);
        return screen;
    }

    /**
     * Returns the first fragment of the asked type that the activity's fragment manager holds, or
     * fails the test with an AssertionError naming the type if that tab is not attached.
     */
    static <T extends Fragment> T tab(ProfileActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads the text of an EditText inside the fragment's view; it throws if the fragment has no
     * view yet or the id belongs to another kind of view.
     */
    static String text(Fragment f, int id) {
        return ((EditText) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void profileOpensFromMoreWithItsThreeTabs() throws Exception {
        ProfileActivity screen = openProfile();
        assertEquals(3, ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
        PersonalDetailsFragment details = tab(screen, PersonalDetailsFragment.class);
        assertEquals("Nur Aisyah binti Ahmad", text(details, R.id.user_name));
        assertEquals("850315105234", text(details, R.id.user_id_num));
        assertEquals("15/03/1985", text(details, R.id.user_dop));
        assertEquals("Perempuan", details.genderSpinner.getSelectedItem());
        assertEquals("Melayu", details.raceSpinner.getSelectedItem());
        assertEquals("Islam", details.religionSpinner.getSelectedItem());
        assertEquals("Selangor", details.stateName);
        assertEquals("40150", text(details, R.id.user_postcode));
        // The mobile field shows the number without the stored country prefix: the fresh record
        // holds "60*123456789", as the last mobile test reads back, and the field shows
        // "123456789".
        assertEquals("123456789", text(tab(screen, ChangeMobileFragment.class), R.id.user_mobile));
    }

    /**
     * Linear search by equals from the caller's string, so adapter items must be strings to match;
     * a missing item gives -1, which callers pass straight to setSelection or onItemClick.
     */
    static int indexOf(android.widget.Adapter adapter, String item) {
        for (int i = 0; i < adapter.getCount(); i++) if (item.equals(adapter.getItem(i))) return i;
        return -1;
    }

    /** Taps an address field and, once its suggestions show, picks one, as the user does. */
    static void pick(android.widget.AutoCompleteTextView field, String item) {
        // The click opens the field's suggestions, which load in the background, so the wait holds
        // until the wanted item is in the adapter.
        field.performClick();
        TestPortal.await(() -> indexOf(field.getAdapter(), item) >= 0);
        // Calls the item listener directly with null parent and view and id 0, giving only the
        // position; the listener therefore has to work from the position alone.
        field.getOnItemClickListener().onItemClick(null, null, indexOf(field.getAdapter(), item), 0);
    }

    /** The citizen's record as a later GET shows it. */
    static User saved() throws Exception {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        // Signs in again to get the argument getUserProfile needs, and execute() runs the Retrofit
        // call synchronously; body() is null on an error reply, which would end the test with a
        // NullPointerException.
        return GlobalClass.apiService.getUserProfile(TestPortal.signIn(app), 2).execute().body().getUser();
    }

    /**
     * Delegates to SessionTest.dialog with the expected message; tests use the AlertDialog it
     * returns to press its buttons.
     */
    static AlertDialog dialog(String message) {
        return SessionTest.dialog(message);
    }

    @Test
    public void editedPersonalDetailsAreSavedOnTheServer() throws Exception {
        ProfileActivity screen = openProfile();
        PersonalDetailsFragment details = tab(screen, PersonalDetailsFragment.class);
        details.getView().findViewById(R.id.edit_btn).performClick();
        details.permAddr1Input.setText("Lot 5, Jalan Ampang");
        // State, city and postcode cascade: each pick reloads the next list, so the waits on the
        // adapter counts make sure the list for Kuala Lumpur has loaded before choosing from it.
        pick(details.stateInput, "W.P. Kuala Lumpur");
        TestPortal.await(() -> details.cityAdapter.getCount() == 1);
        pick(details.cityInput, "Kuala Lumpur");
        TestPortal.await(() -> details.postcodeAdapter.getCount() == 2);
        pick(details.postcodeInput, "50450");
        details.religionSpinner.setSelection(indexOf(details.religionAdapter, "Buddha"));
        details.dobInput.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) TestPortal.latestDialog();
        // DatePicker months count from zero, so updateDate(1985, 2, 16) is 16 March 1985, which
        // the server later returns as "16/03/1985".
        picker.updateDate(1985, 2, 16);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestPortal.await(() -> true);
        assertTrue(details.getView().findViewById(R.id.update_btn).isEnabled());
        details.getView().findViewById(R.id.update_btn).performClick();
        // Waiting for the success dialog makes sure the update reply has come back before saved()
        // reads the record.
        dialog(screen.getString(R.string.profile_updated));
        UserAddress address = saved().getAddress();
        assertEquals("Lot 5, Jalan Ampang", address.getPermanentAddress1());
        assertEquals("50450", address.getPermanentAddressPostcode().getPostCode());
        assertEquals("Kuala Lumpur", address.getCorrespondingAddressCity().getCityName());
        assertEquals("Buddha", saved().getReligion().getReligion());
        assertEquals("16/03/1985", saved().getDateOfBirth());
    }

    @Test
    public void anEmptyRequiredFieldHoldsBackTheUpdate() throws Exception {
        PersonalDetailsFragment details = tab(openProfile(), PersonalDetailsFragment.class);
        View update = details.getView().findViewById(R.id.update_btn);
        // Update stays disabled until edit mode is on; clearing the first address line then
        // disables it again and shows the missing_addr1 hint, and typing a line back re-enables
        // it.
        assertFalse(update.isEnabled());
        details.getView().findViewById(R.id.edit_btn).performClick();
        assertTrue(update.isEnabled());
        details.permAddr1Input.setText("");
        assertFalse(update.isEnabled());
        assertEquals(View.VISIBLE, details.getView().findViewById(R.id.missing_addr1).getVisibility());
        details.permAddr1Input.setText("No. 3, Jalan Kenari");
        assertTrue(update.isEnabled());
    }

    @Test
    public void aStateChangedWithoutItsCityIsRefusedByTheServer() throws Exception {
        ProfileActivity screen = openProfile();
        PersonalDetailsFragment details = tab(screen, PersonalDetailsFragment.class);
        details.getView().findViewById(R.id.edit_btn).performClick();
        pick(details.stateInput, "Johor");
        details.getView().findViewById(R.id.update_btn).performClick();
        dialog("Negeri, bandar dan poskod alamat tidak sepadan.");
        assertEquals("Selangor", saved().getAddress().getPermanentAddressState().getStateName());
    }

    @Test
    public void aForeignAddressTakesTypedStateCityAndPostcode() throws Exception {
        ProfileActivity screen = openProfile();
        PersonalDetailsFragment details = tab(screen, PersonalDetailsFragment.class);
        details.getView().findViewById(R.id.edit_btn).performClick();
        ((android.widget.CheckBox) details.getView().findViewById(R.id.copy_add)).setChecked(false);
        details.countrySpinner.setSelection(indexOf(details.countryAdapter, "Singapore"));
        TestPortal.await(() -> true);
        assertEquals("+65 SG", details.phoneCodeSpinner.getSelectedItem());
        assertTrue(details.cityInput.isFocusable());
        details.stateInput.setText("Central Region");
        details.cityInput.setText("Singapore");
        details.postcodeInput.setText("238823");
        details.getView().findViewById(R.id.update_btn).performClick();
        dialog(screen.getString(R.string.profile_updated));
        UserAddress address = saved().getAddress();
        assertEquals("Singapore", address.getPermanentAddressCountry().getCountryName());
        assertEquals("238823", address.getOptionalPermanentAddressPostcode());
        // A foreign address is saved with a null state and its postcode in the optional field, and
        // the home phone takes the new code: "+65 SG" gives the "65*" prefix in "65*355123456".
        assertNull(address.getPermanentAddressState());
        assertEquals("65*355123456", address.getPermanentAddressHomePhoneNo());
    }

    @Test
    public void tickingOkuFetchesTheWelfareRegister() throws Exception {
        PersonalDetailsFragment details = tab(openProfile(), PersonalDetailsFragment.class);
        details.getView().findViewById(R.id.edit_btn).performClick();
        details.getView().findViewById(R.id.is_oku).performClick();
        // Ticking OKU starts a register look-up in the background; the wait ends once the
        // registration number field has text.
        TestPortal.await(() -> text(details, R.id.oku_reg_num).length() > 0);
        assertEquals("JKM-10-2019-004512", text(details, R.id.oku_reg_num));
        assertEquals("Penglihatan", text(details, R.id.oku_type));
        assertEquals("Aktif", text(details, R.id.oku_status));
    }

    @Test
    public void tickingOkuAfterTheSessionEndedShowsTheExpiredDialog() throws Exception {
        ProfileActivity screen = openProfile();
        PersonalDetailsFragment details = tab(screen, PersonalDetailsFragment.class);
        ((GlobalClass) screen.getApplication()).setSessionCookie("");
        details.getView().findViewById(R.id.edit_btn).performClick();
        details.getView().findViewById(R.id.is_oku).performClick();
        // With the session cookie cleared, the OKU look-up brings up the session-expired dialog,
        // and its neutral button leads to MainActivity.
        dialog(screen.getString(R.string.session_expired)).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestPortal.await(() -> true);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    /** The gallery's documents provider: the picked photo's name; its bytes are handed over as a stream. */
    public static class Gallery extends ContentProvider {
        /**
         * Returning true lets Robolectric register the provider.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[] {uri.getLastPathSegment()});
            return c;
        }
        /**
         * getType gives null, so any type check on the picked photo here can only go by its
         * display name or its bytes.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** Taps the photo button and picks a photo of the given name and bytes in the gallery it opens. */
    static void pickPhoto(ProfileActivity screen, String name, byte[] bytes) throws Exception {
        // Granting READ_EXTERNAL_STORAGE up front means the app's permission check passes and the
        // tap goes straight to the picker.
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The authority registered here must match the one in the photo URI built below, or the
        // display-name query finds no provider.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        tab(screen, PersonalDetailsFragment.class).getView().findViewById(R.id.update_img_btn).performClick();
        // The photo button starts an activity for result; the assertion checks it asked for
        // ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri photo = Uri.parse("content://gallery.test/" + name);
        // Robolectric's content resolver hands out a fresh stream over these bytes whenever the
        // app opens this URI.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(bytes));
        // Delivers RESULT_OK with the photo URI as data to the request the app made, as a gallery
        // would on a pick.
        shadowOf(screen).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void aPickedPhotoIsUploadedAndCanBeRemoved() throws Exception {
        ProfileActivity screen = openProfile();
        PersonalDetailsFragment details = tab(screen, PersonalDetailsFragment.class);
        details.getView().findViewById(R.id.edit_btn).performClick();
        // Twenty thousand zero bytes named me.png stand as the upload; once editable turns false
        // the upload has finished and the stored image name can be checked.
        pickPhoto(screen, "me.png", new byte[20_000]);
        TestPortal.await(() -> !details.editable);
        assertEquals("me.png", saved().getUserImage().getUserImageName());
        details.getView().findViewById(R.id.edit_btn).performClick();
        details.getView().findViewById(R.id.del_img_lay).performClick();
        // Removing asks for confirmation first; the positive button sends the delete, after which
        // the record has no image.
        dialog(screen.getString(R.string.inbox_conf_msg2)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestPortal.await(() -> !details.editable);
        assertNull(saved().getUserImage());
    }

    @Test
    public void aStoredPhotoIsShownWhenTheProfileOpensAgain() throws Exception {
        ProfileActivity screen = openProfile();
        PersonalDetailsFragment details = tab(screen, PersonalDetailsFragment.class);
        details.getView().findViewById(R.id.edit_btn).performClick();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 48 x 40 PNG is written so the image can be decoded when the profile reopens; its
        // width is what the final check looks for.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(48, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        pickPhoto(screen, "me.png", png.toByteArray());
        TestPortal.await(() -> !details.editable);
        // Drops intents still queued from the first session so the second openProfile takes the
        // one its own More tap starts.
        shadowOf(screen.getApplication()).clearNextStartedActivities();

        android.widget.ImageView photo = tab(openProfile(), PersonalDetailsFragment.class).getView().findViewById(R.id.profile_img);
        // Assumes the ImageView ends up holding a BitmapDrawable; a width of 48 shows the stored
        // photo was fetched and decoded.
        TestPortal.await(() -> ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 48);
    }

    @Test
    public void photosOfOtherTypesAreTurnedBackAndNoPhotoCannotBeRemoved() throws Exception {
        ProfileActivity screen = openProfile();
        PersonalDetailsFragment details = tab(screen, PersonalDetailsFragment.class);
        details.getView().findViewById(R.id.edit_btn).performClick();
        // A .gif is turned back with the update_img_err2 dialog; a remove request when no photo is
        // stored then gets the server's refusal in a dialog.
        pickPhoto(screen, "me.gif", new byte[800]);
        dialog(screen.getString(R.string.update_img_err2));
        details.getView().findViewById(R.id.del_img_lay).performClick();
        dialog(screen.getString(R.string.inbox_conf_msg2)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog("Tiada gambar profil untuk dibuang.");
        assertNull(saved().getUserImage());
    }

    @Test
    public void aNewMobileNumberIsSaved() throws Exception {
        ProfileActivity screen = openProfile();
        ChangeMobileFragment mobile = tab(screen, ChangeMobileFragment.class);
        mobile.getView().findViewById(R.id.edit_btn).performClick();
        mobile.mobileField.setText("187654321");
        mobile.getView().findViewById(R.id.update_btn).performClick();
        dialog(screen.getString(R.string.mobile_updated));
        // The new number is stored with the "60*" prefix and also recorded in
        // GlobalClass.pendingSearch.
        assertEquals("60*187654321", saved().getMobilePhoneNo());
        assertEquals("60*187654321", GlobalClass.pendingSearch);
    }

    @Test
    public void aShortNumberIsHeldBackAndALongOneRefusedByTheServer() throws Exception {
        ProfileActivity screen = openProfile();
        ChangeMobileFragment mobile = tab(screen, ChangeMobileFragment.class);
        mobile.getView().findViewById(R.id.edit_btn).performClick();
        // Five digits show the small-number hint and disable update, while twelve enable it,
        // leaving the upper bound to the server, whose refusal leaves "60*123456789" stored.
        mobile.mobileField.setText("12345");
        assertEquals(View.VISIBLE, mobile.smallNumberHint.getVisibility());
        assertFalse(mobile.updateButton.isEnabled());
        mobile.mobileField.setText("123456789012");
        assertTrue(mobile.updateButton.isEnabled());
        mobile.updateButton.performClick();
        dialog("Nombor telefon bimbit mesti kod negara dan 9 hingga 11 digit.");
        assertEquals("60*123456789", saved().getMobilePhoneNo());
    }

    @Test
    public void theEmailTabShowsTheAddressReadOnly() throws Exception {
        ProfileActivity screen = openProfile();
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        TestPortal.await(() -> true);
        ChangeEmailFragment email = tab(screen, ChangeEmailFragment.class);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.container)).getCurrentItem());
        assertEquals("aisyah.ahmad@mail.example", email.emailField.getText().toString());
        // The e-mail is shown disabled, and its edit controls are hidden with GONE.
        assertFalse(email.emailField.isEnabled());
        assertEquals(View.GONE, email.editButtonContainer.getVisibility());
    }
}
