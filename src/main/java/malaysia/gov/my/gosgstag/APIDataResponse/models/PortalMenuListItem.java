/*
 * Pairs a menu section title with its list of MenuDataItem entries, both filled by Gson from the
 * title and data keys, and the list is null when data is absent.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PortalMenuListItem {
    @SerializedName("data") private ArrayList<MenuDataItem> data;
    @SerializedName("title") private String title;

    public ArrayList<MenuDataItem> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ArrayList<MenuDataItem> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
