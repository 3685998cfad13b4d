/*
 * Holds a slider reply parsed by Gson: a status code and description, a type string and a list of
 * SliderEntry items.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SliderEntry;

public class SliderDataResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    /**
     * The list is null, not empty, when sliderList is absent, and it keeps the order of the JSON
     * array.
     */
    @SerializedName("sliderList")
    private ArrayList<SliderEntry> sliderList;

    @SerializedName("type")
    private String type;

    public ArrayList<SliderEntry> getSliderList() {
        return sliderList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * statusDesc has no fallback here and may return null.
     */
    public String getStatusDesc() {
        return statusDesc;
    }

    public String getType() {
        return type;
    }

    public void setSliderList(ArrayList<SliderEntry> sliderList) {
        this.sliderList = sliderList;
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
