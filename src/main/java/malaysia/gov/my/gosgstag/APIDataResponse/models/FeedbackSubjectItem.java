/*
 * Holds one feedback subcategory that Gson parses from JSON, with each field bound to the key
 * named in its SerializedName annotation and read or written through plain getters and setters.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class FeedbackSubjectItem {
    /**
     * Primitive int fields stay 0 when the JSON leaves out their key, so a zero code or id looks
     * the same as a missing one.
     */
    @SerializedName("feedbackSubcategoryCode") private int feedbackSubcategoryCode;
    @SerializedName("feedbackSubcategoryDescription") private String feedbackSubcategoryDescription;
    @SerializedName("feedbackSubcategoryId") private int feedbackSubcategoryId;

    public int getFeedbackSubcategoryCode() {
        return feedbackSubcategoryCode;
    }

    public String getFeedbackSubcategoryDescription() {
        return feedbackSubcategoryDescription;
    }

    public int getFeedbackSubcategoryId() {
        return feedbackSubcategoryId;
    }

    public void setFeedbackSubcategoryCode(int feedbackSubcategoryCode) {
        this.feedbackSubcategoryCode = feedbackSubcategoryCode;
    }

    public void setFeedbackSubcategoryDescription(String feedbackSubcategoryDescription) {
        this.feedbackSubcategoryDescription = feedbackSubcategoryDescription;
    }

    public void setFeedbackSubcategoryId(int feedbackSubcategoryId) {
        this.feedbackSubcategoryId = feedbackSubcategoryId;
    }
}
