/*
 * Maps a JSON reply listing agencies into an ArrayList of AgencyItem plus status code and type
 * strings, with Gson matching each field to the exact key in its annotation.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.AgencyItem;

public class AppAgencyResponse {

    @SerializedName("agencyList")
    private ArrayList<AgencyItem> agencyList;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up here; null when
     * agencyList was absent.
     */
    public ArrayList<AgencyItem> getAgencyList() {
        return agencyList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setAgencyList(ArrayList<AgencyItem> agencyList) {
        this.agencyList = agencyList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
