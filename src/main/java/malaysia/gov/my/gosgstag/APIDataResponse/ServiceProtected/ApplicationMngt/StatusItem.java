/*
 * Holds one status entry decoded from JSON by Gson, with four string fields whose @SerializedName
 * keys equal the field names and plain getters and setters.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt;

import com.google.gson.annotations.SerializedName;

public class StatusItem {

    @SerializedName("groupId")
    private String groupId;
    @SerializedName("statusCode")
    private String statusCode;
    @SerializedName("statusDescription")
    private String statusDescription;
    /**
     * statusId is kept as a String even if the JSON sends a number, since Gson converts a JSON
     * number for a String field; any numeric comparison needs parsing first.
     */
    @SerializedName("statusId")
    private String statusId;


    public String getGroupId() {
        return groupId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
