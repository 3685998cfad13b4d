/*
 * Saves the language picked in the settings list as a number under "app_lang" and updates that
 * list's summary to match.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

class LanguagePreferenceListener implements Preference.OnPreferenceChangeListener {
    final SettingsActivity.GeneralPreferenceFragment preferenceFragment;

    LanguagePreferenceListener(SettingsActivity.GeneralPreferenceFragment fragment) {
        this.preferenceFragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        String stringValue = newValue.toString();

        // Any value containing "English" or "Inggeris" becomes 1 and anything else becomes 2. For
        // example, "English" stores 1 and uses entries[0] as the summary, so the list's entry
        // order must follow this numbering.
        int value = (stringValue.contains("English") || stringValue.contains("Inggeris")) ? 1 : 2;

        SharedPreferences pref = preference.getContext().getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE);

        pref.edit().putInt("app_lang",value).commit();

        ListPreference langList = preferenceFragment.langList;
        langList.setSummary(langList.getEntries()[value - 1]);

        // Returning true lets the ListPreference keep the new value. The static flag records that
        // settings have changed.
        SettingsActivity.settingsChanged = true;
        return true;
    }
}
