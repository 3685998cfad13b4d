/*
 * Holds a religion lookup reply decoded by Gson: religionList of ReligionListItem entries together
 * with the statusCode, statusDesc and type strings. The accessors store and return values as they
 * are, with no parsing or checks.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.ReligionListItem;

public class ReligionResponse {

    /**
     * Null when the reply has no religionList key, and an empty list for an empty array.
     * getReligionList exposes this same instance, so a caller's changes to it are seen here.
     */
    @SerializedName("religionList")
    private ArrayList<ReligionListItem> religionList;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    public ArrayList<ReligionListItem> getReligionList() {
        return religionList;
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

    public void setReligionList(ArrayList<ReligionListItem> religionList) {
        this.religionList = religionList;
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
