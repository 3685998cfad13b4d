/*
 * Holds a list of SubmissionTypeItem values decoded from the JSON key list, beside status code and
 * type strings.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.SubmissionTypeItem;

public class SubmissionTypeResponse {

    /**
     * Null when list is missing; the getter returns this same reference, so a caller that changes
     * the list changes this object's contents.
     */
    @SerializedName("list")
    private ArrayList<SubmissionTypeItem> list;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public ArrayList<SubmissionTypeItem> getList() {
        return list;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setList(ArrayList<SubmissionTypeItem> list) {
        this.list = list;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
