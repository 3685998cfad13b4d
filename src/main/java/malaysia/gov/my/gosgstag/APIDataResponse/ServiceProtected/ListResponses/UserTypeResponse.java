/*
 * Wraps a user-type lookup reply parsed by Gson: statusCode, statusDesc and type strings plus
 * userTypeList of UserTypeListItem entries. Gson matches keys by name, so declaring the list last
 * has no effect on parsing. The accessors only get and set fields.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.UserTypeListItem;

public class UserTypeResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    /**
     * Null when the reply lacks a userTypeList key. getUserTypeList returns this same instance, so
     * iterating it needs a null check, and edits made through it change this object.
     */
    @SerializedName("userTypeList")
    private ArrayList<UserTypeListItem> userTypeList;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getType() {
        return type;
    }

    public ArrayList<UserTypeListItem> getUserTypeList() {
        return userTypeList;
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

    public void setUserTypeList(ArrayList<UserTypeListItem> userTypeList) {
        this.userTypeList = userTypeList;
    }
}
