/*
 * Gson model for the category part of a search filter. Every value, including the is_active and
 * event flags, is held as a String rather than a boolean. FiltersItem creates one for Local
 * searches and sets only is_active to "true"; the other fields stay null unless set.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

public class CategoryItem {
    public CategoryItem() {
    }

    @SerializedName("content_code")
    private String content_code;

    @SerializedName("id")
    private String id;

    /**
     * Because this is a String, the flag travels as text such as "true". Changing it to boolean
     * would change the serialized value and break the setIs_active("true") call in FiltersItem.
     */
    @SerializedName("is_active")
    private String is_active;

    @SerializedName("is_citizen_event")
    private String is_citizen_event;

    @SerializedName("is_noncitizen_event")
    private String is_noncitizen_event;

    @SerializedName("sub_topic")
    private String sub_topic;

    @SerializedName("topic")
    private String topic;

    public String getContent_code() {
        return content_code;
    }

    public String getId() {
        return id;
    }

    public String getIs_active() {
        return is_active;
    }

    public String getIs_citizen_event() {
        return is_citizen_event;
    }

    public String getIs_noncitizen_event() {
        return is_noncitizen_event;
    }

    public String getSub_topic() {
        return sub_topic;
    }

    public String getTopic() {
        return topic;
    }

    public void setContent_code(String content_code) {
        this.content_code = content_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_citizen_event(String is_citizen_event) {
        this.is_citizen_event = is_citizen_event;
    }

    public void setIs_noncitizen_event(String is_noncitizen_event) {
        this.is_noncitizen_event = is_noncitizen_event;
    }

    public void setSub_topic(String sub_topic) {
        this.sub_topic = sub_topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
