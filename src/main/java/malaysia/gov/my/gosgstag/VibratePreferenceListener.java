/*
 * Saves the vibrate setting chosen on the settings screen to "MySettingsPrefs" under "vibrateMode"
 * and copies it into the application object's vibrateEnabled flag.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.preference.Preference;

class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
    final SettingsActivity.NotificationPreferenceFragment owner;

    VibratePreferenceListener(SettingsActivity.NotificationPreferenceFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object val) {
        // Only the exact text "true" enables vibration; every other value, including Boolean
        // false, takes the else branch.
        if(val.toString().equals("true")) {
            preference.getContext().getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putBoolean("vibrateMode", true).commit();
            ((GlobalClass) preference.getContext().getApplicationContext()).vibrateEnabled = true;
        }
        else {
            preference.getContext().getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putBoolean("vibrateMode", false).commit();
            ((GlobalClass) preference.getContext().getApplicationContext()).vibrateEnabled = false;
        }

        // Returning true accepts the change, so the preference shows the new state.
        return true;
    }
}
