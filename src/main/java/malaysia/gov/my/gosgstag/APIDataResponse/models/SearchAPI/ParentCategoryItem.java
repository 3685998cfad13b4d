package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

/**
 * Parent category filter. Like CategoryItem, is_active is a String, so "true" is written as the
 * JSON string "true".
 */
public class ParentCategoryItem {
    public ParentCategoryItem() {
    }

    @SerializedName("is_active")
    private String is_active;

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }
}
