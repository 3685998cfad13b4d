/*
 * Persists the notification on/off switch from the settings screen and mirrors it into the
 * application object, so other code can read the flag without going back to storage.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.preference.Preference;

class AllowNotifPreferenceListener implements Preference.OnPreferenceChangeListener {
    final SettingsActivity.NotificationPreferenceFragment owner;

    AllowNotifPreferenceListener(SettingsActivity.NotificationPreferenceFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object val) {
        // Only a new value whose text is exactly "true" enables notifications; any other value is
        // stored as false. commit() writes "allowNotif" to the "MySettingsPrefs" file
        // synchronously before the in-memory flag changes.
        if(val.toString().equals("true")) {
            preference.getContext().getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putBoolean("allowNotif", true).commit();
            ((GlobalClass) preference.getContext().getApplicationContext()).allowNotifications = true;
        }
        else {
            preference.getContext().getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE).edit().putBoolean("allowNotif", false).commit();
            ((GlobalClass) preference.getContext().getApplicationContext()).allowNotifications = false;
        }

        // Returning true lets the preference keep the new value.
        return true;
    }
}
