package malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the traffic prediction request: the street name and the city list entry it belongs to,
 * both sent as given.
 */
public class TrafficPredPayload {

    public TrafficPredPayload(String street, String city) {
        this.street = street;
        this.city = city;
    }

    @SerializedName("street")
    private String street;

    @SerializedName("city")
    private String city;

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
