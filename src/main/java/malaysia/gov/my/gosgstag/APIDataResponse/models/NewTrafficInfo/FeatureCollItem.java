/*
 * Gson model for one feature of a traffic feature collection, pairing a geometry with its display
 * properties and a type string. All three fields are plain references set by Gson or by the
 * setters, and each stays null when the JSON leaves its key out.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo;

import com.google.gson.annotations.SerializedName;

public class FeatureCollItem {
    public FeatureCollItem() {
    }

    @SerializedName("geometry")
    private FeatureGeo geometry;

    @SerializedName("properties")
    private FeatureProps properties;

    @SerializedName("type")
    private String type;

    public FeatureGeo getGeometry() {
        return geometry;
    }

    public FeatureProps getProperties() {
        return properties;
    }

    public String getType() {
        return type;
    }

    public void setGeometry(FeatureGeo geometry) {
        this.geometry = geometry;
    }

    public void setProperties(FeatureProps properties) {
        this.properties = properties;
    }

    public void setType(String type) {
        this.type = type;
    }
}
