package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo.Traffic2DataItem;

/**
 * "data" binds to a single Traffic2DataItem, so a JSON array under that key would fail to parse
 * into this class.
 */
public class Traffic2Response {
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    @SerializedName("data")
    private Traffic2DataItem data;

    /**
     * Null when the response has no "data" key.
     */
    public Traffic2DataItem getData() {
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

    public void setData(Traffic2DataItem data) {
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
