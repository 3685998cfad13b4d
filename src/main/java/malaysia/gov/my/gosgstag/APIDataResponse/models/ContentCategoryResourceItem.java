/*
 * Gson-mapped model of one content category read from a JSON response. It carries the category's
 * code, name and description, four navigation lists (left menu, top menu, breadcrumb trail,
 * sub-categories), a list of content entries, a single content entry and an image. Each annotated
 * field is bound to the JSON key in its @SerializedName string, so renaming a Java field leaves
 * the wire format unchanged, but editing an annotation string breaks the mapping. Callers read and
 * replace parts through the plain getters and setters.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContentCategoryResourceItem {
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
    /**
     * The key is spelled "breadcrum" and must match the server's key exactly, or the trail is
     * silently left as the constructor's list or null.
     */
    @SerializedName("breadcrum")
    private ArrayList<BreadcrumbItem> breadcrum;
    @SerializedName("subCategoryList")
    private ArrayList<SubCategoryItem> subCategoryList;
    @SerializedName("contentList")
    private ArrayList<ContentItem> contentList;
    @SerializedName("content")
    private ContentItem content;
    @SerializedName("image")
    private SliderImage image;
    private String MyType;

    /**
     * Builds an item locally from just a name and starts all five lists empty, so callers can add
     * entries without null checks. code, description, content, image and MyType stay null. Gson
     * does not call this constructor when it deserialises a class with no no-argument constructor,
     * so lists missing from the JSON can still arrive as null.
     */
    public ContentCategoryResourceItem(String categoryName) {
        this.categoryName = categoryName;
        menuLeft = new ArrayList<>();
        menuTop = new ArrayList<>();
        breadcrum = new ArrayList<>();
        subCategoryList = new ArrayList<>();
        contentList = new ArrayList<>();
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes this item.
     */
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

    public ArrayList<ContentItem> getContentList() {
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

    /**
     * Replaces the list reference outright, and a null argument undoes the constructor's
     * empty-list guarantee.
     */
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

    public void setContentList(ArrayList<ContentItem> contentList) {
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
