/*
 * Gson-mapped model of one content entry: code, title, description, URL, id, body text, status,
 * publish and end dates, a tab label and agency data. The entry can nest further entries of the
 * same type under "contents", so a response may form a tree of any depth. Dates and status stay
 * raw strings, with no parsing or validation here. An entry may carry both a single agency and an
 * agencyList, and the two are independent fields.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContentItem {
    @SerializedName("contentCode")
    private String contentCode;
    @SerializedName("contentTitle")
    private String contentTitle;
    @SerializedName("contentDescription")
    private String contentDescription;
    @SerializedName("contentUrl")
    private String contentUrl;
    @SerializedName("contentId")
    private String contentId;
    @SerializedName("contentText")
    private String contentText;
    /**
     * Nesting of this same type lets the tree recurse; code walking it must handle null at each
     * level, because no field initialiser creates this list.
     */
    @SerializedName("contents")
    private ArrayList<ContentItem> contents;
    /**
     * Kept as the raw JSON string; unlike Event, no parsing is done in this class.
     */
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("publishDate")
    private String publishDate;
    @SerializedName("status")
    private String status;
    @SerializedName("agency")
    private Agency agency;
    @SerializedName("agencyList")
    private ArrayList<Agency> agencyList;
    @SerializedName("tab")
    private String tab;

    /**
     * Builds an entry locally from just a title and description; every other field, including the
     * nested list, stays null until set.
     */
    public ContentItem(String contentTitle, String contentDescription) {
        this.contentTitle = contentTitle;
        this.contentDescription = contentDescription;
    }


    public Agency getAgency() {
        return agency;
    }

    public ArrayList<Agency> getAgencyList() {
        return agencyList;
    }

    public String getContentCode() {
        return contentCode;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentText() {
        return contentText;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Returns the live child list or null; leaf entries usually have none.
     */
    public ArrayList<ContentItem> getContents() {
        return contents;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTab() {
        return tab;
    }

    public void setAgency(Agency agency) {
        this.agency = agency;
    }

    public void setAgencyList(ArrayList<Agency> agencyList) {
        this.agencyList = agencyList;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setContents(ArrayList<ContentItem> contents) {
        this.contents = contents;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
