/*
 * Carries a state lookup reply as Gson maps it: stateList of AddressState entries plus statusCode,
 * statusDesc and type strings. Each accessor reads or replaces a single field and derives nothing.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressState;

public class StateResponse {

    /**
     * Gson leaves this null if stateList is missing from the JSON. The getter returns the list
     * itself, not a copy, so callers share it.
     */
    @SerializedName("stateList")
    private ArrayList<AddressState> stateList;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    public ArrayList<AddressState> getStateList() {
        return stateList;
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

    public void setStateList(ArrayList<AddressState> stateList) {
        this.stateList = stateList;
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
