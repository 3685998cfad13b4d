/*
 * Gson body of the status groups: a list of StatusItem under "groupList" rather than "list" as in
 * PagedListResponse, plus the status code and type as Strings. It carries no paging fields.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.StatusItem;

public class StatusGroupResponse {

    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("groupList")
    private ArrayList<StatusItem> groupList;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public ArrayList<StatusItem> getGroupList() {
        return groupList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setGroupList(ArrayList<StatusItem> groupList) {
        this.groupList = groupList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
