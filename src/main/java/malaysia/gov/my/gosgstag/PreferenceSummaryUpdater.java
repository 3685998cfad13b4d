package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.RingtonePreference;
import android.text.TextUtils;

/**
 * Keeps each preference's summary showing its current value. It always returns true, so every
 * change is accepted.
 */
final class PreferenceSummaryUpdater implements Preference.OnPreferenceChangeListener {

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        String stringValue = value.toString();

        if (preference instanceof ListPreference) {
            // For list preferences, look up the correct display value in
            // the preference's 'entries' list.
            ListPreference listPreference = (ListPreference) preference;
            // A value missing from the list gives index -1, and the summary is cleared.
            int index = listPreference.findIndexOfValue(stringValue);

            // Set the summary to reflect the new value.
            preference.setSummary(
                    index >= 0
                            ? listPreference.getEntries()[index]
                            : null);

        }
        else if (preference instanceof  RingtonePreference) {
            // For ringtone preferences, look up the correct display value
            // using RingtoneManager.
            if (TextUtils.isEmpty(stringValue)) {
                // Empty values correspond to 'silent' (no ringtone).
                preference.setSummary(R.string.pref_ringtone_silent);

            }
            else {


                // Only a ringtone that resolves is saved, under "ringtoneFile" in MySettingsPrefs,
                // and mirrored into GlobalClass.ringtoneFile. A silent or unresolvable choice changes
                // the summary but leaves the saved ringtone as it was.
                Ringtone ringtone = RingtoneManager.getRingtone(
                        preference.getContext(), Uri.parse(stringValue));

                if(ringtone == null) {
                    // Clear the summary if there was a lookup error.
                    preference.setSummary(null);
                }
                else {
                    // Set the summary to reflect the new ringtone display
                    // name.
                    String name = ringtone.getTitle(preference.getContext());

                    preference.setSummary(name);

                    final String myPreferences = "MySettingsPrefs";
                    SharedPreferences prefs = preference.getContext().getSharedPreferences(myPreferences, Context.MODE_PRIVATE);
                    // commit writes synchronously, so the file is on disk before the change is
                    // accepted.
                    prefs.edit().putString("ringtoneFile", stringValue).commit();

                    GlobalClass globalVariable = (GlobalClass) preference.getContext().getApplicationContext();
                    globalVariable.ringtoneFile = stringValue;
                }
            }

        }
        else {
            // For all other preferences, set the summary to the value's
            // simple string representation.
            preference.setSummary(stringValue);

        }
        return true;
    }
}
