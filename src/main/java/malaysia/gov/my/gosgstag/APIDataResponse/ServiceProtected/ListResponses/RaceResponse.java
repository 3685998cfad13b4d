/*
 * Models a race lookup reply as Gson maps it: raceList of RaceListItem entries and the statusCode,
 * statusDesc and type strings that describe the reply. Getters and setters touch only their own
 * field.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.RaceListItem;

public class RaceResponse {

    /**
     * Stays null when the JSON has no raceList key. The getter returns this very list, so callers
     * share it rather than receiving a copy.
     */
    @SerializedName("raceList")
    private ArrayList<RaceListItem> raceList;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    public ArrayList<RaceListItem> getRaceList() {
        return raceList;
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

    public void setRaceList(ArrayList<RaceListItem> raceList) {
        this.raceList = raceList;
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
