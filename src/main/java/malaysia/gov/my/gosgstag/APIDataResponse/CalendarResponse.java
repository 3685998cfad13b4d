/*
 * Decoded form of a calendar reply: status code and type strings plus the "list" array, which Gson
 * turns into Event objects in JSON order.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Event;

public class CalendarResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    @SerializedName("list")
    private ArrayList<Event> list;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<Event> getList() {
        return list;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setList(ArrayList<Event> list) {
        this.list = list;
    }
}
