/*
 * Wraps the top-level results array of a highlights response, which Gson turns into a list of
 * HighlightsCategory objects, and is null when results is absent.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HighlightsCategoryResource {
    @SerializedName("results") private ArrayList<HighlightsCategory> results;

    public ArrayList<HighlightsCategory> getResults() {
        return results;
    }

    public void setResults(ArrayList<HighlightsCategory> results) {
        this.results = results;
    }
}
