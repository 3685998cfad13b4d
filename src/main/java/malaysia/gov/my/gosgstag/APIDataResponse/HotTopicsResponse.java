/*
 * Decoded hot topics reply holding status code, type and a "list" array whose elements Gson builds
 * as HotTopicsEntry objects.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.HotTopicsEntry;

public class HotTopicsResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * Order of entries follows the JSON array; null if the key is absent, empty if the array is.
     */
    @SerializedName("list")
    private ArrayList<HotTopicsEntry> list;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public ArrayList<HotTopicsEntry> getList() {
        return list;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setList(ArrayList<HotTopicsEntry> list) {
        this.list = list;
    }
}
