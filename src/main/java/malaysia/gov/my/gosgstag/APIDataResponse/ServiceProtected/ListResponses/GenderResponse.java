/*
 * Wraps a gender lookup reply parsed by Gson: genderList holds GenderListItem entries, and
 * statusCode, statusDesc and type carry the reply's status strings. The getters and setters only
 * read and replace fields, so no value is checked or derived.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.GenderListItem;

public class GenderResponse {

    /**
     * The list is null when the reply omits genderList, and empty when the key holds an empty
     * array. The getter returns this exact instance.
     */
    @SerializedName("genderList")
    private ArrayList<GenderListItem> genderList;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    public ArrayList<GenderListItem> getGenderList() {
        return genderList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getType() {
        return type;
    }

    public void setGenderList(ArrayList<GenderListItem> genderList) {
        this.genderList = genderList;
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
}
