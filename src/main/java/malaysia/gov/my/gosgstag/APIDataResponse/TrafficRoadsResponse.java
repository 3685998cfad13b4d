/*
 * Gson body of the traffic roads call: the status code, description and type as Strings, and one
 * TrafficRoadsData holding the road names and their map features. Setters allow the body to be
 * filled by hand as well as by Gson.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo.TrafficRoadsData;

/**
 * "data" binds to a single TrafficRoadsData, so a JSON array under that key would fail to parse
 * into this class.
 */
public class TrafficRoadsResponse {
    /**
     * Kept as text, so compare it with equals rather than as a number; it stays null when the key
     * is absent.
     */
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    @SerializedName("data")
    private TrafficRoadsData data;

    public TrafficRoadsData getData() {
        return data;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getType() {
        return type;
    }

    public void setData(TrafficRoadsData data) {
        this.data = data;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setType(String type) {
        this.type = type;
    }
}
