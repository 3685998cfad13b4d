/*
 * Maps a status reply to Java: three string fields for code, type and description, plus a nested
 * "resource" object decoded as an OkuResource from the family profile models.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyProfile.OkuResource;

public class AppStatusResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    @SerializedName("statusDesc")
    private String statusDesc;

    /**
     * A single nested object, not a list; Gson leaves it null when the JSON omits "resource" or
     * sets it to null.
     */
    @SerializedName("resource")
    private OkuResource resource;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public OkuResource getResource() {
        return resource;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setResource(OkuResource resource) {
        this.resource = resource;
    }
}
