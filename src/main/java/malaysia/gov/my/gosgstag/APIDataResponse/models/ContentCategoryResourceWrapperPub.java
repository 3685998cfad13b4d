/*
 * Gson-mapped top-level wrapper for the Pub variant, binding the "results" array to
 * ContentCategoryResourceItemPub objects. The list is null if the key is absent and is returned
 * without copying.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContentCategoryResourceWrapperPub {
    @SerializedName("results")
    private ArrayList<ContentCategoryResourceItemPub> results;

    public ArrayList<ContentCategoryResourceItemPub> getResults() {
        return results;
    }

    public void setResults(ArrayList<ContentCategoryResourceItemPub> results) {
        this.results = results;
    }
}
