/*
 * The "data" object of the traffic roads reply: a list of FeatureCollItem under
 * "featureCollection" and the road names as plain strings under "roads". Either list is null when
 * its key is absent.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrafficRoadsData {
    public TrafficRoadsData() {
    }

    @SerializedName("featureCollection")
    private ArrayList<FeatureCollItem> featureCollection;

    @SerializedName("roads")
    private ArrayList<String> roads;

    public ArrayList<FeatureCollItem> getFeatureCollection() {
        return featureCollection;
    }

    public ArrayList<String> getRoads() {
        return roads;
    }

    public void setFeatureCollection(ArrayList<FeatureCollItem> featureCollection) {
        this.featureCollection = featureCollection;
    }

    public void setRoads(ArrayList<String> roads) {
        this.roads = roads;
    }
}
