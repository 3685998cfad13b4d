/*
 * Holds a suggestions reply: Gson fills a status code, a type string and the list of
 * SuggestionsItem found under the singular key suggestion.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SuggestionsItem;

public class SuggestionsResponse {
    @SerializedName("statusCode")
    private String statusCode;

    /**
     * The key is singular but holds an array; Gson fails to parse if the reply sends a single
     * object here.
     */
    @SerializedName("suggestion")
    private ArrayList<SuggestionsItem> suggestion;

    @SerializedName("type")
    private String type;

    public String getStatusCode() {
        return statusCode;
    }

    public ArrayList<SuggestionsItem> getSuggestion() {
        return suggestion;
    }

    public String getType() {
        return type;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuggestion(ArrayList<SuggestionsItem> suggestion) {
        this.suggestion = suggestion;
    }

    public void setType(String type) {
        this.type = type;
    }
}
