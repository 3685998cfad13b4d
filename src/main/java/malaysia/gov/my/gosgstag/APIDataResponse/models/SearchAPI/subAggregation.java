package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

/**
 * Terms aggregation nested in a filter aggregation. Its name is "active_cat", the key under which
 * FilterCategory reads the counts back. The field is the topic of the given category:
 * "parent_category" counts parent_category.topic, any other category counts its sub_topic.
 */
public class subAggregation {
    public subAggregation(String category) {
        setName("active_cat");
        setType("terms");
        if (category.equals("parent_category"))
            setField(category + ".topic.raw");
        else
            setField(category + ".sub_topic.raw");
    }

    @SerializedName("field")
    private String field;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    public String getField() {
        return field;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
