/*
 * Same shape as ServiceResponse, but the contentCategoryResource key is parsed into
 * ContentCategoryResourceWrapperPub, so both classes read the same top-level keys while differing
 * in the nested type.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceWrapperPub;

public class ServiceResponsePub {
    @SerializedName("statusCode")
    private String statusCode;

    /**
     * Gson builds this field from the nested object's keys using the fields of
     * ContentCategoryResourceWrapperPub, skipping keys it has no field for.
     */
    @SerializedName("contentCategoryResource")
    private ContentCategoryResourceWrapperPub contentCategoryResource;

    @SerializedName("type")
    private String type;

    public ContentCategoryResourceWrapperPub getContentCategoryResource() {
        return contentCategoryResource;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setContentCategoryResource(ContentCategoryResourceWrapperPub contentCategoryResource) {
        this.contentCategoryResource = contentCategoryResource;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
