/*
 * Handles the traffic city spinner. Choosing any entry other than the hint loads that city's
 * traffic, clears and disables the search text and hides the projection layout. When nothing is
 * selected, defaultLocation is emptied.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TrafficCitySelectedListener implements AdapterView.OnItemSelectedListener {
    final TrafficCitiesCallback owner;

    TrafficCitySelectedListener(final TrafficCitiesCallback trafficCitiesCallback) {
        this.owner = trafficCitiesCallback;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        TraficInfo traficInfo = this.owner.activity;
        traficInfo.defaultLocation = traficInfo.hintAdapter.getItem(position);
         if (!traficInfo.defaultLocation.equals(traficInfo.getResources().getString(R.string.traffic_cities_hint))) {
            traficInfo.loadTrafficByCity(traficInfo.defaultLocation);
            traficInfo.searchText.setText("");
            traficInfo.searchText.setEnabled(false);
            traficInfo.projectionLayout.setVisibility(View.GONE);
        }
        // Colours the selected item's text black. A missing first child or a failed cast is
        // swallowed, so the selection handling still completes.
        try {
            ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        this.owner.activity.defaultLocation = "";
    }
}
