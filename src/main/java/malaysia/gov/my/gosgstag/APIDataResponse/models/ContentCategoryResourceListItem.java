/*
 * Gson-mapped pair of a "type" string and a "data" array of ContentCategoryResourceItem. Both
 * fields stay null until set or filled from JSON, and getData returns the live list.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContentCategoryResourceListItem {
    @SerializedName("type")
    private String type;
    @SerializedName("data")
    private ArrayList<ContentCategoryResourceItem> data;

    public ArrayList<ContentCategoryResourceItem> getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(ArrayList<ContentCategoryResourceItem> data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
