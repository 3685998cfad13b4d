/*
 * Gson model for the aggregation block of a search response. Its JSON keys match the names
 * SearchAPIPayload gives the aggregations it requests, so each field receives the result of one of
 * those requests. Term and histogram results arrive as lists of string-to-integer maps, while the
 * two category filters arrive as lists of FilterCategory.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class Aggregation {
    public Aggregation() {
    }

    @SerializedName("agencyAgg")
    private ArrayList<Map<String,Integer>> agencyAgg;

    @SerializedName("filter_sub_topic.category")
    private ArrayList<FilterCategory> filter_sub_topic_category;

    @SerializedName("filter_topic.parent_category")
    private ArrayList<FilterCategory> filter_topic_parent_category;

    @SerializedName("histogram")
    private ArrayList<Map<String,Integer>> histogram;

    @SerializedName("ministryAgg")
    private ArrayList<Map<String,Integer>> ministryAgg;

    public ArrayList<Map<String,Integer>> getAgencyAgg() {
        return agencyAgg;
    }

    public ArrayList<FilterCategory> getFilter_sub_topic_category() {
        return filter_sub_topic_category;
    }

    public ArrayList<FilterCategory> getFilter_topic_parent_category() {
        return filter_topic_parent_category;
    }

    public ArrayList<Map<String,Integer>> getHistogram() {
        return histogram;
    }

    public ArrayList<Map<String,Integer>> getMinistryAgg() {
        return ministryAgg;
    }

    public void setAgencyAgg(ArrayList<Map<String,Integer>> agencyAgg) {
        this.agencyAgg = agencyAgg;
    }

    public void setFilter_sub_topic_category(ArrayList<FilterCategory> filter_sub_topic_category) {
        this.filter_sub_topic_category = filter_sub_topic_category;
    }

    public void setFilter_topic_parent_category(ArrayList<FilterCategory> filter_topic_parent_category) {
        this.filter_topic_parent_category = filter_topic_parent_category;
    }

    public void setHistogram(ArrayList<Map<String,Integer>> histogram) {
        this.histogram = histogram;
    }

    public void setMinistryAgg(ArrayList<Map<String,Integer>> ministryAgg) {
        this.ministryAgg = ministryAgg;
    }
}
