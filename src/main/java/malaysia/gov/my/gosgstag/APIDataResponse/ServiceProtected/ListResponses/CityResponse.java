/*
 * Holds a city lookup reply as Gson maps it: a cityList of AddressCity entries plus statusCode,
 * statusDesc and type strings, each under the JSON key of the same name. Nothing is derived, so
 * each getter returns whatever Gson or a setter last stored.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressCity;

public class CityResponse {

    /**
     * Gson leaves this null when the reply has no cityList key. getCityList returns this same
     * list, so a caller's edits change this object.
     */
    @SerializedName("cityList")
    private ArrayList<AddressCity> cityList;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    public ArrayList<AddressCity> getCityList() {
        return cityList;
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

    public void setCityList(ArrayList<AddressCity> cityList) {
        this.cityList = cityList;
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
