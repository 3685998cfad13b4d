/*
 * Maps the top-level JSON object of a search reply onto three parts that Gson fills by key: stats,
 * a list of result items and one aggregation object.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.Aggregation;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.SearchDataItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.Stats;

public class SearchAPIResponse {

    /**
     * Only the key string in each annotation must match the JSON, so the Java field name can
     * change without breaking parsing.
     */
    @SerializedName("stats")
    private Stats stats;

    @SerializedName("data")
    private ArrayList<SearchDataItem> data;

    /**
     * aggregations is a single object, not a list, so a JSON array under this key makes Gson fail
     * to parse.
     */
    @SerializedName("aggregations")
    private Aggregation aggregations;

    public Aggregation getAggregations() {
        return aggregations;
    }

    public ArrayList<SearchDataItem> getData() {
        return data;
    }

    public Stats getStats() {
        return stats;
    }

    public void setAggregations(Aggregation aggregations) {
        this.aggregations = aggregations;
    }

    public void setData(ArrayList<SearchDataItem> data) {
        this.data = data;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }
}
