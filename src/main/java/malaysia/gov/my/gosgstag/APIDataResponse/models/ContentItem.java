package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.a.c_2;

import java.util.ArrayList;

/**
 * A single content entry. It may nest further entries in contents, so the data can form a tree of
 * any depth; code that walks it must allow for that.
 */
public class ContentItem {
    @c_2("contentCode")
    private String contentCode;
    @c_2("contentTitle")
    private String contentTitle;
    @c_2("contentDescription")
    private String contentDescription;
    @c_2("contentUrl")
    private String contentUrl;
    @c_2("contentId")
    private String contentId;
    @c_2("contentText")
    private String contentText;
    @c_2("contents")
    private ArrayList<ContentItem> contents;
    /**
     * Dates are kept as raw strings. Unlike Event, nothing here parses them, so their format is
     * whatever was received.
     */
    @c_2("endDate")
    private String endDate;
    @c_2("publishDate")
    private String publishDate;
    @c_2("status")
    private String status;
    @c_2("agency")
    private Agency agency;
    @c_2("agencyList")
    private ArrayList<Agency> agencyList;
    @c_2("tab")
    private String tab;

    /**
     * Only title and description are set. contents, agencyList and every other field stay null
     * until set.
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
