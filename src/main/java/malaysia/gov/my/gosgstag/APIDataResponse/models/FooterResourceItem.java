/*
 * Groups footer links under one titled section, which Gson fills from the title, titleCode and
 * footerContents keys.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FooterResourceItem {
    @SerializedName("footerContents") private ArrayList<FooterItem> footerContents;
    @SerializedName("title") private String title;
    @SerializedName("titleCode") private String titleCode;

    /**
     * Returns the list itself, so a caller's edits change this section, and it is null when the
     * footerContents key is missing.
     */
    public ArrayList<FooterItem> getFooterContents() {
        return footerContents;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setFooterContents(ArrayList<FooterItem> footerContents) {
        this.footerContents = footerContents;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }
}
