/*
 * Retrofit callback that fills the traffic activity's city spinner from the cities response. On
 * success it replaces the place list with the returned names plus a trailing hint string, builds a
 * new hint adapter and preselects the hint. On an unsuccessful response or a failure, it disables
 * the spinner and search box and clears the default location.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.TrafficCitiesResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TrafficCitiesCallback implements Callback<TrafficCitiesResponse> {
    final TraficInfo activity;

    TrafficCitiesCallback(TraficInfo info) {
        this.activity = info;
    }

    @Override
    public void onResponse(Call<TrafficCitiesResponse> call, Response<TrafficCitiesResponse> response) {
        // Hidden first so the indicator goes away whatever the outcome.
        activity.progressIndicator.setVisibility(View.GONE);
        if(response.isSuccessful()) {
            activity.placeNames.clear();
            activity.placeNames.addAll(response.body().getData());
            // The hint is appended after the server names so getPosition below finds it, making it
            // the initial placeholder selection.
            activity.placeNames.add(activity.getResources().getString(R.string.traffic_cities_hint));
            activity.hintAdapter = activity.new HintArrayAdapter(activity,android.R.layout.simple_spinner_item,activity.placeNames);
            activity.hintAdapter.setDropDownViewResource(R.layout.spinner_item2);
            activity.citySpinner.setAdapter(activity.hintAdapter);
            activity.citySpinner.setSelection(activity.hintAdapter.getPosition(activity.getResources().getString(R.string.traffic_cities_hint)));
            activity.citySpinner.setOnItemSelectedListener(new TrafficCitySelectedListener(this));
        }
        else {
            activity.citySpinner.setEnabled(false);
            activity.searchText.setEnabled(false);
            activity.defaultLocation="";
        }
    }

    @Override
    public void onFailure(Call<TrafficCitiesResponse> call, Throwable t) {
        activity.progressIndicator.setVisibility(View.GONE);
        // Wrapped so an exception from showing the toast or touching the views does not escape the
        // callback.
        try {
            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
            activity.citySpinner.setEnabled(false);
            activity.searchText.setEnabled(false);
            activity.defaultLocation = "";
        }
        catch(Exception ignored) {
        }
    }

}
