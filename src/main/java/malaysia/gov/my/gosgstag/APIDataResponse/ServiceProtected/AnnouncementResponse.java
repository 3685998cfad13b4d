/*
 * Holds a decoded Gson reply that carries one AnnouncementResource together with the reply's
 * response time, status code and type strings; each field is filled from the JSON key named in its
 * SerializedName annotation and read back through plain getters and setters.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM.AnnouncementResource;

public class AnnouncementResponse {

    /**
     * Left null when the reply has no announcementResource key, so check it before reading nested
     * fields.
     */
    @SerializedName("announcementResource")
    private AnnouncementResource announcementResource;

    @SerializedName("responseTime")
    private String responseTime;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public AnnouncementResource getAnnouncementResource() {
        return announcementResource;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setAnnouncementResource(AnnouncementResource announcementResource) {
        this.announcementResource = announcementResource;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
