/*
 * Runs a traffic summons search through the helper after hiding the keyboard.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;

class SummonsSearchClickListener implements View.OnClickListener {
    final TrafficSummons summons;

    SummonsSearchClickListener(TrafficSummons trafficSummons) {
        this.summons = trafficSummons;
    }

    @Override
    public void onClick(View v) {
        // Ignored while a search is already running.
        if (summons.progress.getVisibility() == View.VISIBLE) return;

        summons.hideKeyboard();
        // The vehicle number is sent upper-cased only when filter "1" is selected; any other
        // filter sends an empty string.
        summons.helper.searchTrafficSummons(summons.progress, summons.selectedFilter, summons.selectedFilter.equals("1") ? summons.vehicleIdInput.getText().toString().toUpperCase() : "", "52", "116");
    }
}
