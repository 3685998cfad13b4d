/*
 * Shows the seek bar's value on the preference's label and saves that value under the key
 * "FONTSCALE" in the private "MySettingsPrefs" preferences. Only onProgressChanged does any work.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

class FontScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SeekBarPreference preference;

    FontScaleSeekBarListener(SeekBarPreference seekBarPreference) {
        this.preference = seekBarPreference;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Empty stub — no action required
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preference.setValueText(preference.formatLabel(progress));
        // This runs on every progress step, whether or not the user caused it, so each
        // intermediate value gets written. apply() saves asynchronously and does not block the UI
        // thread.
        SharedPreferences settingsPrefs = preference.context.getSharedPreferences("MySettingsPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settingsPrefs.edit();
        editor.putInt("FONTSCALE", progress);
        editor.apply();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Empty stub — no action required
    }
}
