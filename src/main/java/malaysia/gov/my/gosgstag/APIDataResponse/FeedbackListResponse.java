/*
 * Gson maps a feedback listing reply into this object: status code, type and "feedbackPageList",
 * whose array entries become FeedbackListItem objects.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.FeedbackListItem;

public class FeedbackListResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * Field and JSON key share one name; the annotation keeps the key fixed if the Java field is
     * renamed.
     */
    @SerializedName("feedbackPageList")
    private ArrayList<FeedbackListItem> feedbackPageList;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public ArrayList<FeedbackListItem> getFeedbackPageList() {
        return feedbackPageList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Replaces the whole list reference rather than merging entries.
     */
    public void setFeedbackPageList(ArrayList<FeedbackListItem> feedbackPageList) {
        this.feedbackPageList = feedbackPageList;
    }
}
