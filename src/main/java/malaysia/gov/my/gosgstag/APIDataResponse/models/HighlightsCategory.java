/*
 * Holds one highlights category that Gson parses, carrying its code, name, description and the
 * list of HighlightsEntry items shown under it.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HighlightsCategory {
    @SerializedName("categoryCode") private String categoryCode;
    @SerializedName("categoryDescription") private String categoryDescription;
    @SerializedName("categoryName") private String categoryName;
    /**
     * Gson turns the nested JSON array under contentList into HighlightsEntry objects, and the
     * field is null, not an empty list, when the key is missing.
     */
    @SerializedName("contentList") private ArrayList<HighlightsEntry> contentList;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this category.
     */
    public ArrayList<HighlightsEntry> getContentList() {
        return contentList;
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

    public void setContentList(ArrayList<HighlightsEntry> contentList) {
        this.contentList = contentList;
    }
}
