/*
 * Gson target for the digital services reply, mapping its status code, type and "list" array;
 * elements become the ListItem type from the DigitalServices models package.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.ListItem;

public class DigitalServicesList {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * Held as an ArrayList, so a JSON array maps straight in; an absent key leaves it null.
     */
    @SerializedName("list")
    private ArrayList<ListItem> list;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public ArrayList<ListItem> getList() {
        return list;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setList(ArrayList<ListItem> list) {
        this.list = list;
    }
}
