package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Here "data" is a list of plain strings, unlike TrafficRoadsResponse, where the same key holds one
 * object; the JSON shape must match each class.
 */
public class TrafficCitiesResponse {
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    @SerializedName("data")
    private ArrayList<String> data;

    /**
     * Null when the response has no "data" key.
     */
    public ArrayList<String> getData() {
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

    public void setData(ArrayList<String> data) {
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
