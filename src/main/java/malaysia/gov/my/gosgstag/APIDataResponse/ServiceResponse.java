/*
 * Wraps a service-content reply: Gson fills a status code, a type string and a
 * ContentCategoryResourceWrapper from the matching JSON keys.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceWrapper;

public class ServiceResponse {
    /**
     * statusCode is a String, so a numeric JSON value is read as its text and must be compared as
     * a string.
     */
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("contentCategoryResource")
    private ContentCategoryResourceWrapper contentCategoryResource;

    @SerializedName("type")
    private String type;

    public ContentCategoryResourceWrapper getContentCategoryResource() {
        // Null when the reply lacks the contentCategoryResource key.
        return contentCategoryResource;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setContentCategoryResource(ContentCategoryResourceWrapper contentCategoryResource) {
        this.contentCategoryResource = contentCategoryResource;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
