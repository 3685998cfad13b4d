/*
 * Checks the TrafficSummons vehicle number field after every edit. Empty text disables the search
 * button and styles the field, label and container as an error, and any other text enables the
 * button and restores the normal styling.
 */
package malaysia.gov.my.gosgstag;

import android.text.Editable;
import android.text.TextWatcher;

class VehicleNumberTextWatcher implements TextWatcher {
    final TrafficSummons summons;

    VehicleNumberTextWatcher(TrafficSummons summons) {
        this.summons = summons;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an exactly empty string counts as missing, so whitespace alone passes.
        if (s.toString().equals("")) {
            // Disabling the button stops an empty search, and the roundedbutton5 background shows
            // it as inactive.
            summons.searchButton.setEnabled(false);
            summons.searchButton.setBackground(summons.getResources().getDrawable(R.drawable.roundedbutton5));

            summons.vehicleIdInput.setError(summons.getResources().getString(R.string.missing_vehicle_num));
            // Focus is kept on the field so its error stays visible.
            summons.vehicleIdInput.requestFocus();
            summons.vehicleLabel.setTextColor(summons.getResources().getColor(R.color.SeaRed));
            summons.vehicleSearchLayout.setBackground(summons.getResources().getDrawable(R.drawable.roundedview_boarder4));
        } else {
            // Any non-empty text re-enables the search and clears the error set in the branch
            // above.
            summons.searchButton.setEnabled(true);
            summons.vehicleIdInput.setError(null);
            summons.searchButton.setBackground(summons.getResources().getDrawable(R.drawable.roundedbutton3));

            summons.vehicleLabel.setTextColor(summons.getResources().getColor(R.color.Black));
            summons.vehicleSearchLayout.setBackground(summons.getResources().getDrawable(R.drawable.roundedview_boarder2));
        }

    }
}
