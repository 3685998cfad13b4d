/*
 * Handles a change to the environment list preference. It maps the chosen value to an environment
 * number and stores that number under app_env in the private MySettingsPrefs preferences. It then
 * refreshes the list's summary, reinitialises the shared API service and marks the settings as
 * changed.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.preference.ListPreference;
import android.preference.Preference;

class EnvPreferenceListener implements Preference.OnPreferenceChangeListener {

    final SettingsActivity.GeneralPreferenceFragment fragment;

    EnvPreferenceListener(SettingsActivity.GeneralPreferenceFragment preferenceFragment) {
        fragment = preferenceFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        // Any value other than "Production" or "Staging" falls back to 3. The number is 1-based,
        // so Staging (2) reads entry index 1 and envDescriptions[1] for the summary.
        int newEnv = 3;
        String strEnv = value.toString();
        if (strEnv.equals("Production")) {
            newEnv = 1;
        } else if (strEnv.equals("Staging")) {
            newEnv = 2;
        }

        preference.getContext().getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE)
                .edit().putInt("app_env", newEnv).apply();

        ListPreference envList = fragment.envList;
        envList.setSummary(fragment.envList.getEntries()[newEnv - 1] + ": " + fragment.envDescriptions[newEnv - 1]);
        GlobalClass gc = (GlobalClass) SettingsActivity.appContext.getApplicationContext();
        GlobalClass.initApiService();
        SettingsActivity.settingsChanged = true;
        // Returning true lets the preference accept and store the new value too.
        return true;
    }

}
