/*
 * Holds one feedback category that Gson parses from the keys named in the annotations, with
 * getters and setters that pass values through unchanged.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class FeedbackTypeItem {
    /**
     * The category code is kept as a String here, so a value such as "3.0" is stored as that text,
     * while the int id reads 0 when its key is absent.
     */
    @SerializedName("feedbackCategoryCode") private String feedbackCategoryCode;
    @SerializedName("feedbackCategoryDescription") private String feedbackCategoryDescription;
    @SerializedName("feedbackCategoryId") private int feedbackCategoryId;

    public String getFeedbackCategoryCode() {
        return feedbackCategoryCode;
    }

    public String getFeedbackCategoryDescription() {
        return feedbackCategoryDescription;
    }

    public int getFeedbackCategoryId() {
        return feedbackCategoryId;
    }

    public void setFeedbackCategoryCode(String feedbackCategoryCode) {
        this.feedbackCategoryCode = feedbackCategoryCode;
    }

    public void setFeedbackCategoryDescription(String feedbackCategoryDescription) {
        this.feedbackCategoryDescription = feedbackCategoryDescription;
    }

    public void setFeedbackCategoryId(int feedbackCategoryId) {
        this.feedbackCategoryId = feedbackCategoryId;
    }
}
