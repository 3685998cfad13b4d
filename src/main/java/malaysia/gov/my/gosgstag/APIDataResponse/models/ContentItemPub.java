/*
 * Gson-mapped tab group that pairs a "tab" label with the ContentItem entries listed under it. It
 * serves as the element type of ContentCategoryResourceItemPub's contentList, and both fields stay
 * null until set or deserialised.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContentItemPub {
    @SerializedName("tab")
    private String tab;
    @SerializedName("contents")
    private ArrayList<ContentItem> contents;

    public ArrayList<ContentItem> getContents() {
        return contents;
    }

    public String getTab() {
        return tab;
    }

    public void setContents(ArrayList<ContentItem> contents) {
        this.contents = contents;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
