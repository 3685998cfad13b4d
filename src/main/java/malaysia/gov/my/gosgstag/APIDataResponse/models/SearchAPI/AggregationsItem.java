/*
 * Describes one aggregation request inside a search payload, which Gson serializes under the names
 * in its @SerializedName tags. The constructor sets name, type and field. For a field naming an
 * is_active flag, it also builds a filter map and a subAggregation. Every other option stays null
 * or zero until a setter runs, which is how SearchAPIPayload configures its histogram and term
 * aggregations.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class AggregationsItem {
    public AggregationsItem(String name, String type, String field) {
        setName(name);
        setType(type);
        setField(field);
        // This is a substring check, so any field containing is_active qualifies, and a null field
        // throws NullPointerException. Example: parent_category.is_active gives filter
        // {parent_category.is_active: true} and a subAggregation built from parent_category, the
        // text before the first dot.
        if(field.contains("is_active")){
            this.filter = new HashMap<>();
            filter.put(field,true);
            this.subAggregation = new subAggregation(field.split("\\.")[0]);
        }
    }

    @SerializedName("field")
    private String field;

    @SerializedName("filter")
    private Map<String,Boolean> filter;

    @SerializedName("interval")
    private String interval;

    /**
     * Primitive ints default to 0, so minDocCount and size are sent as 0 whenever their setters
     * were not called.
     */
    @SerializedName("minDocCount")
    private int minDocCount;

    @SerializedName("name")
    private String name;

    @SerializedName("size")
    private int size;

    @SerializedName("subAggregation")
    private subAggregation subAggregation;

    @SerializedName("time_zone")
    private String time_zone;

    @SerializedName("type")
    private String type;

    public String getField() {
        return field;
    }

    public Map<String,Boolean> getFilter() {
        return filter;
    }

    public String getInterval() {
        return interval;
    }

    public int getMinDocCount() {
        return minDocCount;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public subAggregation getSubAggregation() {
        return subAggregation;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public String getType() {
        return type;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setFilter(Map<String,Boolean> filter) {
        this.filter = filter;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setMinDocCount(int minDocCount) {
        this.minDocCount = minDocCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSubAggregation(subAggregation subAggregation) {
        this.subAggregation = subAggregation;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
