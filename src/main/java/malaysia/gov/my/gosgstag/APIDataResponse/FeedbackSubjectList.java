/*
 * Decoded reply listing feedback subjects: status code, description and type strings, and
 * "subcategoryResourceList", an array of FeedbackSubjectItem objects; the order in which fields
 * are declared has no effect on how Gson matches keys.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.FeedbackSubjectItem;

public class FeedbackSubjectList {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    /**
     * Each JSON element becomes one FeedbackSubjectItem; a missing key leaves the field null and
     * an empty array gives an empty list.
     */
    @SerializedName("subcategoryResourceList")
    private ArrayList<FeedbackSubjectItem> subcategoryResourceList;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public ArrayList<FeedbackSubjectItem> getSubcategoryResourceList() {
        return subcategoryResourceList;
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

    public void setSubcategoryResourceList(ArrayList<FeedbackSubjectItem> subcategoryResourceList) {
        this.subcategoryResourceList = subcategoryResourceList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
