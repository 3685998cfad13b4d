/*
 * Builds the request body for a search call, which Gson serializes using the @SerializedName keys.
 * The constructor takes the search type, keyword, page size, page number and language, then
 * creates a FiltersItem. For the Local or Agency type it also picks the field list and the
 * aggregations. The setFilters methods later fill filter lists on that same FiltersItem.
 * keywordMap is not set here and stays null until setKeywordMap is called.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchAPIPayload {

    public SearchAPIPayload(String searchType, String keyword, int resultPerPage, int pageNo, String languageID) {
        setKeyword(keyword);
        setSize(resultPerPage);
        // pageNo is copied as is into from, so pageNo 2 with resultPerPage 10 sends from 2 and
        // size 10.
        setFrom(pageNo);
        this.filters = new FiltersItem(languageID,searchType);
        this.aggregations = new ArrayList<>();
        // These are exact, case-sensitive checks. Any other type leaves fields null and
        // aggregations empty, and a null searchType already throws in the FiltersItem constructor
        // above.
        if(searchType.equals("Local")){
            // publish_date contains no is_active, so the constructor adds no filter or
            // subAggregation. Interval, time zone, minDocCount and size are set below instead. The
            // item name matches Aggregation's histogram key.
            AggregationsItem histogram = new AggregationsItem("histogram","dateHistogram","publish_date");
            histogram.setInterval("month");
            histogram.setTime_zone("+08:00");
            histogram.setMinDocCount(1);
            histogram.setSize(100);
            aggregations.add(histogram);
            // The field parent_category.is_active makes the constructor add the filter
            // {parent_category.is_active: true} and a subAggregation built from parent_category.
            // The item name equals the dotted key that Aggregation reads the result from.
            AggregationsItem topic = new AggregationsItem("filter_topic.parent_category","filter","parent_category.is_active");
            aggregations.add(topic);
            AggregationsItem subTopic = new AggregationsItem("filter_sub_topic.category","filter","category.is_active");
            aggregations.add(subTopic);
            // These are the same eight names as KeywordMap's local array, typed again here, so the
            // two lists agree only while both are edited together.
            fields = new ArrayList<>();
            fields.add("content_title");
            fields.add("content_description");
            fields.add("content_text");
            fields.add("content_keywords");
            fields.add("parent_category_topic");
            fields.add("parent_category_sub_topic");
            fields.add("category_topic");
            fields.add("category_sub_topic");
        } else if(searchType.equals("Agency")){
            fields = new ArrayList<>();
            fields.add("ministry_name");
            fields.add("agency_name");
            fields.add("title");
            fields.add("description");
            fields.add("keyword");
            // ministry_name.raw has no is_active, so only size is added. The names ministryAgg and
            // agencyAgg match the Aggregation response fields.
            AggregationsItem ministryAgg = new AggregationsItem("ministryAgg","terms","ministry_name.raw");
            ministryAgg.setSize(100);
            aggregations.add(ministryAgg);
            AggregationsItem agencyAgg = new AggregationsItem("agencyAgg","terms","agency_name.raw");
            agencyAgg.setSize(100);
            aggregations.add(agencyAgg);
        }
    }

    /**
     * These setters write into the FiltersItem made by the constructor, so they throw
     * NullPointerException after setFilters(null).
     */
    public void setFiltersRanges(RangesItem ranges){
        filters.setRanges(ranges);
    }

    public void setFiltersTopics(ArrayList<String> topics){
        filters.setCategory_topic(topics);
    }

    public void setFiltersSubTopics(ArrayList<String> subTopics){
        filters.setCategory_sub_topic(subTopics);
    }
    public void setFiltersAgency(ArrayList<String> agencies){
        filters.setAgency_name(agencies);
    }

    public void setFiltersMinistry(ArrayList<String> ministry){
        filters.setMinistry_name(ministry);
    }

    @SerializedName("aggregations")
    private ArrayList<AggregationsItem> aggregations;

    public ArrayList<AggregationsItem> getAggregations() {
        return aggregations;
    }

    public void setAggregations(ArrayList<AggregationsItem> aggregations) {
        this.aggregations = aggregations;
    }

    @SerializedName("keywordMap")
    private KeywordMap keywordMap;

    @SerializedName("filters")
    private FiltersItem filters;

    @SerializedName("fields")
    private ArrayList<String> fields;

    public ArrayList<String> getFields() {
        return fields;
    }

    public void setFields(ArrayList<String> fields) {
        this.fields = fields;
    }

    public FiltersItem getFilters() {
        return filters;
    }

    public void setFilters(FiltersItem filters) {
        this.filters = filters;
    }

    public int getFrom() {
        return from;
    }

    public String getKeyword() {
        return keyword;
    }

    public KeywordMap getKeywordMap() {
        return keywordMap;
    }

    public int getSize() {
        return size;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordMap(KeywordMap keywordMap) {
        this.keywordMap = keywordMap;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @SerializedName("from")
    private int from;

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("size")
    private int size;
}
