package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

/**
 * One popular search term, shown as a tag on the search tab; tapping it searches for the keyword.
 */
public class PopularData {

    @SerializedName("keyword")
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
