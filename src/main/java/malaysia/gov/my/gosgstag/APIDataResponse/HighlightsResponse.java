/*
 * Gson target for a highlights reply: status code and type strings and a single nested
 * "contentCategoryResource" object decoded as HighlightsCategoryResource.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.models.HighlightsCategoryResource;

public class HighlightsResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * One object, not an array; if the JSON sends an array here Gson fails the parse instead of
     * filling the field.
     */
    @SerializedName("contentCategoryResource")
    private HighlightsCategoryResource contentCategoryResource;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    /**
     * Null when the key is missing.
     */
    public HighlightsCategoryResource getContentCategoryResource() {
        return contentCategoryResource;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContentCategoryResource(HighlightsCategoryResource contentCategoryResource) {
        this.contentCategoryResource = contentCategoryResource;
    }
}
