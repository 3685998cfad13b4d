/*
 * A category entry read by Gson from four keys, plus myType and showFeedback, which carry no
 * @SerializedName and start as "" and false. Those initial values come from field initializers,
 * which run because the class has the implicit no-argument constructor that Gson uses.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class SubCategoryItem {

    @SerializedName("categoryCode")
    private String categoryCode;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("categoryDescription")
    private String categoryDescription;

    @SerializedName("parentCode")
    private String parentCode;

    /**
     * getMyType returns "" rather than null until setMyType stores another value, unless the JSON
     * carries a key spelled "myType".
     */
    private String myType = "";

    /**
     * Read through isShowFeedback; stays false unless setShowFeedback(true) is called or the JSON
     * holds a key spelled "showFeedback".
     */
    private boolean showFeedback = false;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMyType() {
        return myType;
    }

    public String getParentCode() {
        return parentCode;
    }

    public boolean isShowFeedback() {
        return showFeedback;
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

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }
}
