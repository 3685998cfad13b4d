/*
 * Gson model for a feature's display properties: a name, a color and a traffic value. All three
 * are kept as strings exactly as the JSON carries them, with no parsing or checking on set.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo;

import com.google.gson.annotations.SerializedName;

public class FeatureProps {
    public FeatureProps() {
    }

    @SerializedName("color")
    private String color;

    @SerializedName("name")
    private String name;

    @SerializedName("traffic")
    private String traffic;

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }
}
