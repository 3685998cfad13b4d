/*
 * A subscription category read by Gson from "categoryId" and "categoryName", with a selected flag
 * that has no @SerializedName and starts false.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class SubscriptionItem {
    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("categoryName")
    private String categoryName;

    /**
     * A primitive boolean, so it never holds null; setSelected changes it, and isSelected returns
     * false for a fresh item.
     */
    private boolean selected;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
