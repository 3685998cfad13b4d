/*
 * Handles a change to the font preference. It saves the value as "CUSTOM_THEME" in the private
 * MySettingsPrefs file, shows it as the font list's summary, applies it to the app typeface
 * through GlobalClass and sets SettingsActivity.settingsChanged.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

class ThemePreferenceListener implements Preference.OnPreferenceChangeListener {
    final SettingsActivity.GeneralPreferenceFragment fragment;

    ThemePreferenceListener(SettingsActivity.GeneralPreferenceFragment g) {
        fragment = g;
    }


    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        String stringValue = value.toString();

        final String myPreferences = "MySettingsPrefs";
        SharedPreferences prefs = preference.getContext().getSharedPreferences(myPreferences, Context.MODE_PRIVATE);
        // commit() writes synchronously, so the value is stored before the typeface is changed.
        prefs.edit().putString("CUSTOM_THEME", stringValue).commit();

        fragment.fontList.setSummary(stringValue);
        GlobalClass globalVariable = (GlobalClass) SettingsActivity.appContext.getApplicationContext();
        globalVariable.setTypefaceByName(stringValue);

        SettingsActivity.settingsChanged = true;

        // Returning true lets the preference keep the new value as well.
        return true;
    }
}
