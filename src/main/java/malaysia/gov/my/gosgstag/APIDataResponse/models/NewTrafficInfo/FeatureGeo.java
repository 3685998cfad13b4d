/*
 * Gson model for a feature's geometry: a type string plus a list of coordinate points.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeatureGeo {
    public FeatureGeo() {
    }

    /**
     * Each inner List<Double> is one point. The outer list keeps the points in JSON order and is
     * null when the key is absent.
     */
    @SerializedName("coordinates")
    private ArrayList<List<Double>> coordinates;

    @SerializedName("type")
    private String type;

    public ArrayList<List<Double>> getCoordinates() {
        return coordinates;
    }

    public String getType() {
        return type;
    }

    public void setCoordinates(ArrayList<List<Double>> coordinates) {
        this.coordinates = coordinates;
    }

    public void setType(String type) {
        this.type = type;
    }
}
