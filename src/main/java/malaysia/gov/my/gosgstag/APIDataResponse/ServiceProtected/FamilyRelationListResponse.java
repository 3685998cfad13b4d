/*
 * Decodes a list of FamilyRelation entries, taken from the JSON key list, with status code and
 * type, using the FamilyRelation type from the ExamRes package.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyRelation;

public class FamilyRelationListResponse  {

    /**
     * The getter hands back this same ArrayList, so edits by a caller change the response object;
     * null when list is absent.
     */
    @SerializedName("list")
    private ArrayList<FamilyRelation> list;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public ArrayList<FamilyRelation> getList() {
        return list;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setList(ArrayList<FamilyRelation> list) {
        this.list = list;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
