/*
 * Gson target for a life events reply: status code, type and "contentCategoryResourceList", an
 * array whose entries become ContentCategoryResourceListItem objects.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceListItem;

public class LifeEventsResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * Field and key share a name; the annotation keeps the JSON key fixed if the field is renamed.
     * A missing key leaves null, an empty array an empty list.
     */
    @SerializedName("contentCategoryResourceList")
    private ArrayList<ContentCategoryResourceListItem> contentCategoryResourceList;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public ArrayList<ContentCategoryResourceListItem> getContentCategoryResourceList() {
        return contentCategoryResourceList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContentCategoryResourceList(ArrayList<ContentCategoryResourceListItem> contentCategoryResourceList) {
        this.contentCategoryResourceList = contentCategoryResourceList;
    }
}
