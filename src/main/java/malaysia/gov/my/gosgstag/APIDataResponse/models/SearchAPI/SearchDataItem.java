/*
 * Holds one search API result as Gson maps it: each field is filled from the JSON key named in its
 * @SerializedName annotation, and keys missing from the response leave the field null. Two fields
 * hold nested lists of CategoryItem, one for the item's categories and one for its parent
 * categories. Getters return the stored values as they are, except the description getter, which
 * turns an absent or textual null into an empty string so callers can display it without checks.
 * Setters overwrite a field and do no validation.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchDataItem {
    @SerializedName("agency_application_code")
    private String agency_application_code;

    @SerializedName("agency_application_id")
    private String agency_application_id;

    @SerializedName("agency_application_url")
    private String agency_application_url;

    @SerializedName("agency_name")
    private String agency_name;

    /**
     * List of CategoryItem objects that Gson builds from the JSON array under "category"; it is
     * null, not empty, when the key is absent.
     */
    @SerializedName("category")
    private ArrayList<CategoryItem> category;

    @SerializedName("content_code")
    private String content_code;

    @SerializedName("content_description")
    private String content_description;

    @SerializedName("content_id")
    private String content_id;

    @SerializedName("content_keywords")
    private String content_keywords;

    @SerializedName("content_text_excerpt")
    private String content_text_excerpt;

    @SerializedName("content_title")
    private String content_title;

    @SerializedName("content_url")
    private String content_url;

    @SerializedName("description")
    private String description;

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("ministry_name")
    private String ministry_name;

    /**
     * Same shape as the category list but read from "parent_category", so callers must handle null
     * here too.
     */
    @SerializedName("parent_category")
    private ArrayList<CategoryItem> parent_category;

    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("publish_date")
    private String publish_date;

    @SerializedName("title")
    private String title;

    public String getAgency_application_code() {
        return agency_application_code;
    }

    public String getAgency_application_id() {
        return agency_application_id;
    }

    public String getAgency_application_url() {
        return agency_application_url;
    }

    public String getAgency_name() {
        return agency_name;
    }

    /**
     * Returns the list held in the field itself, so changes a caller makes to it change this item.
     */
    public ArrayList<CategoryItem> getCategory() {
        return category;
    }

    public String getContent_code() {
        return content_code;
    }

    public String getContent_description() {
        return content_description;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getContent_keywords() {
        return content_keywords;
    }

    public String getContent_text_excerpt() {
        return content_text_excerpt;
    }

    public String getContent_title() {
        return content_title;
    }

    public String getContent_url() {
        return content_url;
    }

    /**
     * Gives an empty string when the description is null or is the text "null" in any letter case,
     * so "NULL" and "Null" both give ""; any other value, including blank text, comes back
     * unchanged.
     */
    public String getDescription() {
        if(description != null && !description.toLowerCase().equals("null"))
            return description;
        else
            return "";
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMinistry_name() {
        return ministry_name;
    }

    public ArrayList<CategoryItem> getParent_category() {
        return parent_category;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getTitle() {
        return title;
    }

    public void setAgency_application_code(String agency_application_code) {
        this.agency_application_code = agency_application_code;
    }

    public void setAgency_application_id(String agency_application_id) {
        this.agency_application_id = agency_application_id;
    }

    public void setAgency_application_url(String agency_application_url) {
        this.agency_application_url = agency_application_url;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public void setCategory(ArrayList<CategoryItem> category) {
        this.category = category;
    }

    public void setContent_code(String content_code) {
        this.content_code = content_code;
    }

    public void setContent_description(String content_description) {
        this.content_description = content_description;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_keywords(String content_keywords) {
        this.content_keywords = content_keywords;
    }

    public void setContent_text_excerpt(String content_text_excerpt) {
        this.content_text_excerpt = content_text_excerpt;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    /**
     * Stores the raw value; the null filtering happens only in the getter.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMinistry_name(String ministry_name) {
        this.ministry_name = ministry_name;
    }

    public void setParent_category(ArrayList<CategoryItem> parent_category) {
        this.parent_category = parent_category;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
