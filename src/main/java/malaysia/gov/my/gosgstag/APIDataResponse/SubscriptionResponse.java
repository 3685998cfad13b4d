/*
 * Holds the status reply of a subscription request, parsed by Gson into code, description and type
 * strings.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse {
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        // When the reply has no statusDesc, returns the fixed message "Langganan sudah wujud
        // (221)" instead of null; an empty string is returned as is.
        return (statusDesc == null) ? "Langganan sudah wujud (221)" : statusDesc;
    }

    public String getType() {
        return type;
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
