/*
 * Handles the traffic roads response. On failure, or an unsuccessful or empty reply, it hides the
 * progress indicator, disables the road search box and shows a toast. On success it fills the
 * search box's autocomplete with road names and clears the map and the activity's polyline and
 * marker lists. It then centres the camera on the first feature, draws each feature as a coloured
 * geodesic polyline and queues a marker at its middle point. The activity's cityNames,
 * trafficMarkerOptions, markerItems and searchAdapter are shared state rewritten on every
 * successful call.
 */
package malaysia.gov.my.gosgstag;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.TrafficRoadsResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo.FeatureCollItem;
import malaysia.gov.my.gosgstag.Adapters.AutoCompleteAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TrafficRoadsCallback implements Callback<TrafficRoadsResponse> {
    final TraficInfo activity;

    TrafficRoadsCallback(TraficInfo traficInfo) {
        this.activity = traficInfo;
    }

    @Override
    public void onFailure(Call<TrafficRoadsResponse> call, Throwable th) {
        this.activity.progressIndicator.setVisibility(View.GONE);
        try {
            this.activity.searchText.setEnabled(false);
            Toast.makeText(this.activity, th.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<TrafficRoadsResponse> call, Response<TrafficRoadsResponse> response) {
        this.activity.progressIndicator.setVisibility(View.GONE);
        // A successful HTTP reply with no data is treated like an error; the search box is
        // disabled so no road can be picked from stale suggestions.
        if (!response.isSuccessful() || response.body().getData() == null) {
            this.activity.searchText.setEnabled(false);
            try {
                Toast.makeText(this.activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        } else {
            this.activity.searchText.setEnabled(true);
            // cityNames is refilled in place and a new adapter is built over it on each response.
            this.activity.cityNames.clear();
            this.activity.cityNames.addAll(response.body().getData().getRoads());
            this.activity.searchAdapter = new AutoCompleteAdapter(this.activity.cityNames, this.activity);
            this.activity.searchText.setAdapter(this.activity.searchAdapter);
            // Map, polyline list and marker list are cleared before redrawing so earlier features
            // do not remain.
            this.activity.googleMap.clear();
            this.activity.trafficMarkerOptions.clear();
            this.activity.markerItems.clear();
            if (this.activity.googleMap != null) {
                FeatureCollItem featureCollItem = response.body().getData().getFeatureCollection().get(0);
                // Coordinates are [longitude, latitude] pairs, so index 1 is passed as latitude
                // and index 0 as longitude; the camera zooms to level 10 on the first point of the
                // first feature.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(((Double) ((List) featureCollItem.getGeometry().getCoordinates().get(0)).get(1)).doubleValue(), ((Double) ((List) featureCollItem.getGeometry().getCoordinates().get(0)).get(0)).doubleValue()), 10.0f);
                this.activity.googleMap.animateCamera(cameraUpdate);
            }
            ArrayList<String> names = new ArrayList<>();
            for (FeatureCollItem feature : response.body().getData().getFeatureCollection()) {
                names.add(feature.getProperties().getName());
                List<LatLng> points = new ArrayList<>();
                for (List list : feature.getGeometry().getCoordinates()) {
                    // Same pair order as above: each coordinate list becomes LatLng(list[1],
                    // list[0]).
                    points.add(new LatLng(((Double) list.get(1)).doubleValue(), ((Double) list.get(0)).doubleValue()));
                }
                // gray unless the feature names one of the known colours
                int lineColor = Color.GRAY;
                String colorName = feature.getProperties().getColor();
                // Matches only the exact lower-case names; any other value keeps the gray default.
                switch (colorName) {
                    case "green":
                        lineColor = this.activity.getResources().getColor(R.color.SeaGreen);
                        break;
                    case "yellow":
                        lineColor = this.activity.getResources().getColor(R.color.Yellow);
                        break;
                    case "red":
                        lineColor = this.activity.getResources().getColor(R.color.SeaRed);
                        break;
                    case "black":
                        lineColor = this.activity.getResources().getColor(R.color.Black);
                        break;
                    default:
                        break;
                }
                com.google.android.gms.maps.model.PolylineOptions lineOptions = new com.google.android.gms.maps.model.PolylineOptions();
                lineOptions.width(5.0f);
                lineOptions.color(lineColor);
                lineOptions.geodesic(true);
                for (int i4 = 0; i4 < points.size(); i4++) {
                    lineOptions.add(points.get(i4));
                }
                com.google.android.gms.maps.model.Polyline line = this.activity.googleMap.addPolyline(lineOptions);
                this.activity.trafficMarkerOptions.add(line);
                MarkerOptions markerOptions = new MarkerOptions();
                // The marker sits at the middle vertex: a five-point line uses index 5/2 = 2.
                markerOptions.position(line.getPoints().get(line.getPoints().size() / 2));
                // The title packs name and colour as "name###colour"; markers are only collected
                // in markerItems here, not added to the map.
                markerOptions.title(feature.getProperties().getName() + "###" + feature.getProperties().getColor());
                markerOptions.snippet("");
                this.activity.markerItems.add(markerOptions);
            }
            // Hands all feature names to the autocomplete adapter as its selected items.
            if (this.activity.searchAdapter != null) {
                this.activity.searchAdapter.setSelectedItems(names);
            }
            this.activity.progressIndicator.setVisibility(View.GONE);
        }
    }
}
