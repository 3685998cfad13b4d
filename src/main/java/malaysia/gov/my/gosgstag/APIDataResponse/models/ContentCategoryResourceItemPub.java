/*
 * Gson-mapped category model for the "Pub" variant of the response. It mirrors
 * ContentCategoryResourceItem, but its contentList holds ContentItemPub groups, each a tab label
 * with its own ContentItem entries, and it adds an agencyList of Agency records. The single
 * content field still uses the plain ContentItem type. JSON keys come from the @SerializedName
 * strings, so they must match the server response exactly, while MyType has no annotation and
 * follows its field name.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContentCategoryResourceItemPub {
    @SerializedName("categoryCode")
    private String categoryCode;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("categoryDescription")
    private String categoryDescription;
    @SerializedName("menuLeft")
    private ArrayList<SubCategoryItem> menuLeft;
    @SerializedName("menuTop")
    private ArrayList<SubCategoryItem> menuTop;
    @SerializedName("breadcrum")
    private ArrayList<BreadcrumbItem> breadcrum;
    @SerializedName("subCategoryList")
    private ArrayList<SubCategoryItem> subCategoryList;
    /**
     * Each element is a tab group rather than a single entry, so code reading this list must look
     * one level deeper, through getContents(), to reach individual ContentItem records.
     */
    @SerializedName("contentList")
    private ArrayList<ContentItemPub> contentList;
    @SerializedName("content")
    private ContentItem content;
    @SerializedName("image")
    private SliderImage image;
    private String MyType;
    /**
     * Present only in this variant; it stays null when the response omits "agencyList".
     */
    @SerializedName("agencyList")
    private ArrayList<Agency> agencyList;

    /**
     * Sets only the name and, unlike ContentCategoryResourceItem, creates no lists. Every list
     * getter on an instance built here returns null until a setter or Gson fills it, so callers
     * must check before iterating.
     */
    public ContentCategoryResourceItemPub(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<Agency> getAgencyList() {
        return agencyList;
    }

    public ArrayList<BreadcrumbItem> getBreadcrum() {
        return breadcrum;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ContentItem getContent() {
        return content;
    }

    /**
     * Returns the live list of tab groups, or null when it was never set or deserialised.
     */
    public ArrayList<ContentItemPub> getContentList() {
        return contentList;
    }

    public SliderImage getImage() {
        return image;
    }

    public ArrayList<SubCategoryItem> getMenuLeft() {
        return menuLeft;
    }

    public ArrayList<SubCategoryItem> getMenuTop() {
        return menuTop;
    }

    public String getMyType() {
        return MyType;
    }

    public ArrayList<SubCategoryItem> getSubCategoryList() {
        return subCategoryList;
    }

    public void setAgencyList(ArrayList<Agency> agencyList) {
        this.agencyList = agencyList;
    }

    public void setBreadcrum(ArrayList<BreadcrumbItem> breadcrum) {
        this.breadcrum = breadcrum;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContent(ContentItem content) {
        this.content = content;
    }

    public void setContentList(ArrayList<ContentItemPub> contentList) {
        this.contentList = contentList;
    }

    public void setImage(SliderImage image) {
        this.image = image;
    }

    public void setMenuLeft(ArrayList<SubCategoryItem> menuLeft) {
        this.menuLeft = menuLeft;
    }

    public void setMenuTop(ArrayList<SubCategoryItem> menuTop) {
        this.menuTop = menuTop;
    }

    public void setMyType(String myType) {
        MyType = myType;
    }

    public void setSubCategoryList(ArrayList<SubCategoryItem> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }
}
