/*
 * Gson target for a feedback category reply, holding its status code, description and type
 * together with "categoryResourceList", whose entries are decoded as FeedbackTypeItem objects.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.FeedbackTypeItem;

public class FeedbackTypeList {
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    /**
     * Keys are matched by name, not position, so the order of keys in the JSON does not matter.
     */
    @SerializedName("categoryResourceList")
    private ArrayList<FeedbackTypeItem> categoryResourceList;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getType() {
        return type;
    }

    /**
     * Null when the reply lacks this key, so callers should check before iterating.
     */
    public ArrayList<FeedbackTypeItem> getCategoryResourceList() {
        return categoryResourceList;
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

    public void setCategoryResourceList(ArrayList<FeedbackTypeItem> categoryResourceList) {
        this.categoryResourceList = categoryResourceList;
    }
}
