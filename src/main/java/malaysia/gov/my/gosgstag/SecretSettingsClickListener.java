/*
 * Counts taps in the static MainActivity.reserved while GlobalClass.forceRefresh is true. On the
 * fifth tap it marks appStarted, opens SettingsActivity and resets the count to 0.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.view.View;

class SecretSettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    SecretSettingsClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        if (((GlobalClass) activity.getApplication()).forceRefresh) {
            MainActivity.reserved++;
            // The exact equality test means the screen opens once per five taps. Taps while
            // forceRefresh is false neither count nor reset.
            if (MainActivity.reserved == 5) {
                Intent intent = new Intent(activity, SettingsActivity.class);
                try {
                    ((GlobalClass) activity.getApplicationContext()).appStarted = true;
                } catch (Exception e) { /* ignore */ }
                activity.startActivity(intent);
                MainActivity.reserved = 0;
            }
        }
    }
}
