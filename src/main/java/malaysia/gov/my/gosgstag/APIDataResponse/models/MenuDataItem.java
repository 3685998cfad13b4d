/*
 * Holds one menu category that Gson parses, with its id, code, name and sort value, plus two
 * footer fields that carry no annotation and that Gson would match by their own field names.
 * Equality depends on the category name alone.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class MenuDataItem {
    @SerializedName("categoryCode") private String categoryCode;
    @SerializedName("categoryId") private String categoryId;
    @SerializedName("categoryName") private String categoryName;
    @SerializedName("categorySort") private String categorySort;
    /**
     * With no annotation, Gson uses the field name itself, so the JSON key would have to be
     * footer_desc or footer_url.
     */
    private String footer_desc;
    private String footer_url;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategorySort() {
        return categorySort;
    }

    public String getFooter_desc() {
        return footer_desc;
    }

    public String getFooter_url() {
        return footer_url;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategorySort(String categorySort) {
        this.categorySort = categorySort;
    }

    public void setFooter_desc(String footer_desc) {
        this.footer_desc = footer_desc;
    }

    public void setFooter_url(String footer_url) {
        this.footer_url = footer_url;
    }

    // Items are equal when their category names match
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MenuDataItem)) return false;
        MenuDataItem entry = (MenuDataItem) obj;
        // Two items with the same category name but different ids or codes compare equal, so list
        // lookups such as contains or indexOf match on the name alone. This item's name must be
        // non-null, while a null name on the other item gives false.
        return this.getCategoryName().equals(entry.getCategoryName());
    }
}
