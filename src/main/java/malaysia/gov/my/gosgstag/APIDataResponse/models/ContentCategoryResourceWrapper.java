/*
 * Gson-mapped top-level wrapper whose "results" array is deserialised into
 * ContentCategoryResourceItem objects. The list is null if the key is absent, and the getter
 * returns it without copying.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContentCategoryResourceWrapper {
    @SerializedName("results")
    private ArrayList<ContentCategoryResourceItem> results;

    public ArrayList<ContentCategoryResourceItem> getResults() {
        return results;
    }

    public void setResults(ArrayList<ContentCategoryResourceItem> results) {
        this.results = results;
    }
}
