/*
 * A street and its traffic event count, read by Gson from the capitalised keys "Street" and
 * "Traffic_Event_count"; a missing count reads as 0 because the field is a primitive int.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices;

import com.google.gson.annotations.SerializedName;

public class TrafficStreetItem {

    @SerializedName("Traffic_Event_count")
    private int Traffic_Event_count;

    @SerializedName("Street")
    private String Street;

    public int getTraffic_Event_count() {
        return Traffic_Event_count;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public void setTraffic_Event_count(int traffic_Event_count) {
        Traffic_Event_count = traffic_Event_count;
    }
}
