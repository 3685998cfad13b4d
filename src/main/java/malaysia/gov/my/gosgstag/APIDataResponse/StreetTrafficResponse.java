/*
 * Holds a street-traffic reply parsed by Gson: status code, description and type strings, plus one
 * DataPred object under the data key.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo.DataPred;

public class StreetTrafficResponse {
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    /**
     * data is a single DataPred, so the reply must carry an object, not an array, under this key;
     * a missing key leaves it null.
     */
    @SerializedName("data")
    private DataPred data;

    public DataPred getData() {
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

    public void setData(DataPred data) {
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
