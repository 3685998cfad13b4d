/*
 * Hosts the app's preference screens and restarts the main screen when a setting has changed.
 * attachBaseContext runs first: it reads the stored language, wraps the context for locale and
 * font scale, and keeps the language for the action-bar title. onCreate then picks a preference
 * theme from the stored font name and takes a snapshot of the font scale. The header list and
 * isValidFragment decide which of the two nested fragments can load. Those fragments read
 * GlobalClass state through the static appContext, so it must be set before super.onCreate. On
 * back or up, a changed flag or a different font scale sends the user to a fresh MainActivity
 * task.
 */
package malaysia.gov.my.gosgstag;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.MenuItem;

import java.util.List;

import malaysia.gov.my.gosgstag.Helpers.CustomListPreference;
import malaysia.gov.my.gosgstag.Helpers.LocaleContextWrapper;

public class SettingsActivity extends DelegatedPreferenceActivity  {
    /**
     * Language number read in attachBaseContext. 1 selects the English title and any other value
     * (default 2) the Malay one. It is static, so the most recently attached instance decides it.
     */
    private static int appLanguage;
    /**
     * Reset to false in each onCreate and read on exit together with the font scale. It is
     * package-private static, so other code in the package can mark a change.
     */
    static boolean settingsChanged = false;
    /**
     * Static handle to the running instance. Set at the start of onCreate, before super.onCreate
     * restores the fragments that read it, set again in onResume, and cleared in onDestroy.
     */
    static Context appContext;
    /**
     * Follows the live instance, like appContext. It is set in onCreate and onResume, and cleared
     * in onDestroy only while it still points to this instance.
     */
    private static Activity currentActivity = null;
    /**
     * Font scale recorded in onCreate, and -1 until then. On exit it is compared with the stored
     * value, using the same key and default 3, to detect a font change.
     */
    private int initialFontScale = -1;

    /**
     * Shows the up arrow and sets a title in the language read in attachBaseContext. Nothing
     * happens when the current theme supplies no action bar.
     */
    private void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (appLanguage == 1) {
                actionBar.setTitle("Settings");
            } else {
                actionBar.setTitle("Tetapan");
            }

        }
    }

    /**
     * Shared change listener attached to preferences through {@link #bindSummary(Preference)}.
     */
    private static Preference.OnPreferenceChangeListener bindPreferenceListener = new PreferenceSummaryUpdater();

    /**
     * Attaches the shared change listener to a preference and triggers it once
     * with the preference's stored value.
     *
     * @see #bindPreferenceListener
     */
    private static void bindSummary(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(bindPreferenceListener);

        // Trigger the listener immediately with the preference's
        // current value.
        bindPreferenceListener.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    /**
     * The mask isolates the screen size bucket, so this is true only for the extra-large bucket;
     * normal and large screens get a single pane.
     */
    private static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;

    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onBuildHeaders(List<PreferenceActivity.Header> target) {
        // The fragment names in pref_headers must pass isValidFragment, or they cannot be loaded.
        loadHeadersFromResource(R.xml.pref_headers, target);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // PreferenceActivity checks this before it creates a fragment named in a header or intent.
        // Any new preference fragment must be added here, or loading it fails.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || GeneralPreferenceFragment.class.getName().equals(fragmentName)
                 || NotificationPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    public boolean onIsMultiPane() {
        return isLargeScreen(SettingsActivity.this);
    }

    @Override
    public void onBackPressed() {


        GlobalClass global = (GlobalClass) appContext.getApplicationContext();
        // Clearing appStarted on exit affects GeneralPreferenceFragment, which removes the
        // environment list when caching is on and appStarted is false.
        GlobalClass.appStarted = false;
        // Uses the same key and default 3 as the onCreate snapshot, so a value that was never set
        // compares as unchanged.
        int currentFontScale =  appContext.getSharedPreferences("MySettingsPrefs", MODE_PRIVATE).getInt("FONTSCALE",3);

        // Any change starts MainActivity in a cleared task with GOSETTING set, so the new locale,
        // theme and font scale apply from scratch. Without a change, only the default back
        // handling happens.
        if (settingsChanged || currentFontScale != initialFontScale) {
            setResult(RESULT_CANCELED);
            Intent myIntent = new Intent(this, MainActivity.class);
            myIntent.putExtra("GOSETTING", true);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(myIntent);
            finish();
        }
        super.onBackPressed();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on every resume so the static handles follow the visible instance when the
        // fragments' up handling has started another SettingsActivity on top.
        appContext = this;
        currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so destroying an older instance does not wipe the
        // handle of a newer one that has resumed since.
        if (appContext == this) appContext = null;
        if (currentActivity == this) currentActivity = null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the preference is read from the unwrapped base context. A value
        // of 1 maps to "en" and anything else, including the default 2, to "ms".
        int language =
                base.getSharedPreferences("MySettingsPrefs", MODE_PRIVATE).getInt("app_lang", 2);
        appLanguage = language;
        String langCode = "ms";
        if (language == 1) langCode = "en";
        final ContextWrapper newBase = LocaleContextWrapper.wrapLocaleWithFontScale(base, langCode);
        LocaleContextWrapper.wrapLocale(newBase, langCode);
        super.attachBaseContext(newBase);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appContext = this;

        try {
            // The theme must be set before super.onCreate builds the views. Unknown names and the
            // default DEFAULT keep AppTheme3, the same theme as Arial.
            String customTheme = getSharedPreferences("MySettingsPrefs", MODE_PRIVATE).getString("CUSTOM_THEME", "DEFAULT");
            // default theme
            int userSelectedFont = R.style.AppTheme3_PreferencesTheme;
            switch (customTheme) {
                case "Georgia":
                    userSelectedFont = R.style.AppTheme2_PreferencesTheme;
                    break;
                case "Arial":
                    userSelectedFont = R.style.AppTheme3_PreferencesTheme;
                    break;
                case "Calibri":
                    userSelectedFont = R.style.AppTheme5_PreferencesTheme;
                    break;
                case "Roboto":
                    userSelectedFont = R.style.AppTheme_PreferencesTheme;
                    break;
                case "Roboto Light":
                    userSelectedFont = R.style.AppTheme4_PreferencesTheme;
                    break;
                default:
                    break;
            }
            setTheme(userSelectedFont);

        } catch (Exception e) {
            // Any failure is only logged, and the activity keeps whatever theme it already had.
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        currentActivity = this;
        // Reset for each instance, so only changes made during this visit trigger the restart.
        settingsChanged = false;

        // remember initial settings
        initialFontScale =  appContext.getSharedPreferences("MySettingsPrefs", MODE_PRIVATE).getInt("FONTSCALE",3);

        setupActionBar();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int homeId = android.R.id.home;
        // Up behaves like back. With a change, MainActivity is restarted here directly. Without
        // one, onBackPressed runs, re-checks the same condition and finds it false.
        if(item.getItemId() == homeId){

            GlobalClass global = (GlobalClass) appContext.getApplicationContext();
            GlobalClass.appStarted = false;
            int currentFontScale =  appContext.getSharedPreferences("MySettingsPrefs", MODE_PRIVATE).getInt("FONTSCALE",3);

            if (settingsChanged || currentFontScale != initialFontScale) {
                setResult(RESULT_CANCELED);
                Intent myIntent = new Intent(this, MainActivity.class);
                myIntent.putExtra("GOSETTING", true);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(myIntent);
                finish();
            } else {
                onBackPressed();
            }
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }

    /**
     * This fragment shows notification preferences only. It is used when the
     * activity is showing a two-pane settings UI.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class NotificationPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The preferences must be inflated before findPreference. The casts require both keys
            // to be switches in pref_notification.
            addPreferencesFromResource(R.xml.pref_notification);
            setHasOptionsMenu(true);


            SwitchPreference my_list_prefs = (SwitchPreference) findPreference("notifications_new_message");
            my_list_prefs.setOnPreferenceChangeListener(
                    new AllowNotifPreferenceListener(this));
            // The checked state is forced from the in-memory GlobalClass flag rather than from the
            // stored preference value.
            if (((GlobalClass) getActivity().getApplicationContext()).allowNotifications)
                my_list_prefs.setChecked(true);
            else
                my_list_prefs.setChecked(false);


            SwitchPreference my_list_prefs2 = (SwitchPreference) findPreference("notifications_new_message_vibrate");
            my_list_prefs2.setOnPreferenceChangeListener(
                    new VibratePreferenceListener(this));
            if (((GlobalClass) getActivity().getApplicationContext()).vibrateEnabled)
                my_list_prefs2.setChecked(true);
            else
                my_list_prefs2.setChecked(false);


            // The ringtone preference gets the shared summary listener. bindSummary fires it once
            // right away with the stored string, or an empty string if none is stored.
            bindSummary(findPreference("notifications_new_message_ringtone"));
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                // Up starts a new SettingsActivity instead of popping the fragment. That
                // instance's onResume takes over the static handles.
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This fragment shows general preferences only. It is used when the
     * activity is showing a two-pane settings UI.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class GeneralPreferenceFragment extends PreferenceFragment {
        CustomListPreference fontList, langList;
        CustomListPreference envList;

        /**
         * Indexed by environment number minus one, in step with the three environment entries.
         */
        String[] envDescriptions = {"Public access.", "Private access.", "Private access."};

        @Override
        public void onResume() {
            super.onResume();

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);
            setHasOptionsMenu(true);




            // Font and language state come through the static appContext, which the activity sets
            // before super.onCreate restores this fragment.
            fontList = (CustomListPreference) findPreference("font_list");
            fontList.setTypeface(((GlobalClass) appContext.getApplicationContext()).getTypeface());
            fontList.setOnPreferenceChangeListener(
                    new ThemePreferenceListener(this));

            String lastPerformedOp = ((GlobalClass) appContext.getApplicationContext()).getFontName();

            // Stays at the first entry when the stored font name matches no entry label, for
            // example an empty name.
            int fontIndex = 0;

            // find entry position for listItemSelection
            for (int i = 0; i < fontList.getEntries().length; i++) {
                if (fontList.getEntries()[i].toString().equals(lastPerformedOp)) {
                    fontIndex = i;
                    break;
                }
            }

            fontList.setValueIndex(fontIndex);
            fontList.setSummary(fontList.getEntries()[fontIndex]);


            langList = (CustomListPreference) findPreference("lang_list");
            langList.setTypeface(((GlobalClass) appContext.getApplicationContext()).getTypeface());
            langList.setOnPreferenceChangeListener(
                    new LanguagePreferenceListener(this));
            // getLanguage is 1-based, so subtracting one gives the list index. For example, 2
            // selects entry 1, and the value must lie between 1 and the entry count.
            langList.setValueIndex(((GlobalClass) appContext.getApplicationContext()).getLanguage() - 1);
            langList.setSummary(langList.getEntries()[(((GlobalClass) appContext.getApplicationContext()).getLanguage() - 1)]);




            envList = (CustomListPreference) findPreference("env_list");
            envList.setTypeface(((GlobalClass) appContext.getApplicationContext()).getTypeface());
            // With caching on and appStarted false, the list is cut to Production alone and
            // removed from the screen. In every other case all three environments are offered.
            if (((GlobalClass) appContext.getApplicationContext()).cacheEnabled) {
                if (!GlobalClass.appStarted) {
                    try {
                        envList.setEntries(new CharSequence[]{"Production"});
                        envList.setEntryValues(new CharSequence[]{"Production"});
                        getPreferenceScreen().removePreference(envList);
                    } catch (Exception xx) {
                    }

                } else {
                    envList.setEntries(new CharSequence[]{"Production", "Staging", "Development"});
                    envList.setEntryValues(new CharSequence[]{"Production", "Staging", "Development"});
                }
            } else {
                envList.setEntries(new CharSequence[]{"Production", "Staging", "Development"});
                envList.setEntryValues(new CharSequence[]{"Production", "Staging", "Development"});
            }
            envList.setOnPreferenceChangeListener(
                    new EnvPreferenceListener(this));

            try {
                // appEnvironment is 1-based, so 2 selects Staging with "Private access.". A value
                // outside 1 to 3 ends in the catch, which falls back to Production.
                envList.setValueIndex(GlobalClass.appEnvironment - 1);
                envList.setSummary(envList.getEntries()[GlobalClass.appEnvironment - 1] + ": " + envDescriptions[GlobalClass.appEnvironment - 1]);
            } catch (Exception xx) {
                envList.setValueIndex(0);
                envList.setSummary(envList.getEntries()[0] + ":" + envDescriptions[0]);
            }


        }


        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                // Same up handling as the notification fragment: a new SettingsActivity is
                // started.
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }
}
